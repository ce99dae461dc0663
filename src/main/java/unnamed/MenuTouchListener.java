/*
 * Hides the login screen's menu bar on any touch of the title bar, and returns false so the event
 * is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.LoginActivity;

final class MenuTouchListener implements View.OnTouchListener {
	private LoginLayout layout;

	MenuTouchListener(LoginLayout arg, LoginActivity activity) {
		layout = arg;
	}

	public final boolean onTouch(final View view, final MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}

}
