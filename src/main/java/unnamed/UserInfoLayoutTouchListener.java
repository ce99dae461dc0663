/*
 * Touch handler on the user info layout that hides the menu bar on any touch and returns false, so
 * the touch still reaches other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.UserInfoActivity;

final class UserInfoLayoutTouchListener implements View.OnTouchListener
{
	private UserInfoLayout owner;

	UserInfoLayoutTouchListener(UserInfoLayout layout, UserInfoActivity activity)
	{
		owner = layout;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		owner.activity.menuBar.hide();
		return false;
	}
}
