/*
 * Hides the account management screen's menu bar whenever the page body is touched, and returns
 * false so the event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.ManageAccountActivity;

final class LayoutTouchListener2 implements View.OnTouchListener {
	private ManageAccountLayout layout;

	LayoutTouchListener2(ManageAccountLayout arg, ManageAccountActivity activity) {
		layout = arg;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}

}
