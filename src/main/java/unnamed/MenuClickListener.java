/*
 * Click handler that toggles the menu bar of the activity held by the ActivityHolder.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListActivity;

final class MenuClickListener implements View.OnClickListener {
	private ActivityHolder parent;

	MenuClickListener(ActivityHolder parent, CListActivity activity) {
		this.parent = parent;
	}

	public final void onClick(View v) {
		parent.activity.menuBar.toggle();
	}
}
