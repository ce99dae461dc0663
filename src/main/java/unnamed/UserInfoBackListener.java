/*
 * Back-button handler for the user info screen that finishes the UserInfoActivity reached through
 * its layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.UserInfoActivity;

final class UserInfoBackListener implements View.OnClickListener
{
	private UserInfoLayout owner;

	UserInfoBackListener(UserInfoLayout layout, UserInfoActivity activity)
	{
		owner = layout;
	}

	public final void onClick(View view)
	{
		owner.activity.finish();
	}
}
