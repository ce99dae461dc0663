/*
 * Hides the login screen's menu bar whenever the page body is touched, and returns false so normal
 * touch handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.LoginActivity;

final class LayoutTouchListener implements View.OnTouchListener {
	private LoginLayout layout;

	LayoutTouchListener(LoginLayout arg, LoginActivity activity) {
		layout = arg;
	}

	public final boolean onTouch(final View view, final MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}

}
