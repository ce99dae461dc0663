/*
 * Menu-button handler for the user info screen that toggles the activity's menu bar on each click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.UserInfoActivity;

final class UserInfoMenuListener implements View.OnClickListener
{
	private UserInfoLayout owner;

	UserInfoMenuListener(UserInfoLayout layout, UserInfoActivity activity)
	{
		owner = layout;
	}

	public final void onClick(View view)
	{
		owner.activity.menuBar.toggle();
	}
}
