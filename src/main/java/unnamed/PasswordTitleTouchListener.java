/*
 * Hides the change-password menu bar when the title bar is touched. It returns false, so the touch
 * is not consumed and other handling still sees it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client168650.ChangePasswordActivity;

final class PasswordTitleTouchListener implements OnTouchListener
{
	private ChangePasswordLayout layout;
	PasswordTitleTouchListener(ChangePasswordLayout layout, ChangePasswordActivity activity)
	{
		this.layout = layout;
	}
	public final boolean onTouch(View view,MotionEvent event)
	{
		layout.activity.menuBar.hide();
		return false;
	}
}
