/*
 * Hides the activity's menu bar on any touch of the view; returning false lets the view still
 * process the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CListActivity;

final class MenuBarTouchListener implements View.OnTouchListener {
	private ActivityHolder parent;

	MenuBarTouchListener(ActivityHolder parent, CListActivity activity) {
		this.parent = parent;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		parent.activity.menuBar.hide();

		return false;
	}
}
