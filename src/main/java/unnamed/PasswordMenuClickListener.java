/*
 * Shows or hides the activity's menu bar on each click of the title bar's menu button.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client168650.ChangePasswordActivity;

final class PasswordMenuClickListener implements OnClickListener
{
	private ChangePasswordLayout layout;
	PasswordMenuClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity)
	{
		this.layout = layout;
	}
	public final void onClick(View view)
	{
		layout.activity.menuBar.toggle();
	}
}
