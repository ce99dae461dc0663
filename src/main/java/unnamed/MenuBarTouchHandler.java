/*
 * Touch handler that hides the activity's own menu bar and returns false, leaving the touch
 * unconsumed for the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CListActivity;

final class MenuBarTouchHandler implements View.OnTouchListener {
	private ActivityHolder parent;

	MenuBarTouchHandler(ActivityHolder parent, CListActivity activity) {
		this.parent = parent;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		parent.activity.menuBar.hide();

		return false;
	}
}
