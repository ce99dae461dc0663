/*
 * Click handler that closes the activity held by the ActivityHolder; the second constructor
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListActivity;

final class FinishClickListener implements View.OnClickListener {
	private ActivityHolder parent;

	FinishClickListener(ActivityHolder parent, CListActivity activity) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		
		
		parent.activity.finish();
	}
}
