/*
 * Touch handler on the whole change-username layout; a touch anywhere hides the menu bar and is
 * passed on, not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.ChangeUsernameActivity;

final class ChangeUsernameTouchListener implements View.OnTouchListener {

	private ChangeUsernameLayout layout;

	ChangeUsernameTouchListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
