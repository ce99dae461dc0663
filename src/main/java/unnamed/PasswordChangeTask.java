/*
 * Runs on a background thread to send the old and new passwords to the server. It posts the
 * server's status message as a toast through the activity's handler. On success it clears the
 * saved login password and closes the screen; any exception is shown as an error toast instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client168650.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable
{
	final PasswordSubmitClickListener owner;
	PasswordChangeTask(PasswordSubmitClickListener owner)
	{
		this.owner = owner;
	}
	public final void run()
	{
		try
		{
			String oldPassword = owner.oldPasswordInput.getText().toString();
			String newPassword = owner.newPasswordInput.getText().toString();
			ChangePasswordActivity changeActivity = owner.layout.activity;
			// Both passwords are URL-encoded, so characters such as & or spaces cannot break the
			// query; the session query string is appended last.
			String changeUrl = LoginSession.getServerUrl(changeActivity, "") + "/passport/UserPswEdit." + LoginSession.pageExt + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + LoginSession.getQueryString(changeActivity);
			StatusResult changeResult = new StatusResult(HttpFileDownloader.fetch(changeActivity,changeUrl,0,false,true));
			// The status message is toasted whether or not the change succeeded.
			String password = changeResult.status.message;
			ChangePasswordActivity.getHandler(owner.layout.activity).post(new ToastMessageRunnable(this,password));
			if (changeResult.status.success)
			{
				SharedPreferences.Editor loginSetting = owner.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				// Only done on success; on failure the saved password and the open screen are left
				// as they are.
				loginSetting.putString("password", "");
				loginSetting.commit();
				owner.layout.activity.finish();
				return;
			}
		}
		catch (Exception exception)
		{
			ChangePasswordActivity.getHandler(owner.layout.activity).post(new ToastErrorRunnable(this,exception));
			return;
		}
	}
}
