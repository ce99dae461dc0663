package unnamed;

import android.content.SharedPreferences;
import android.widget.Toast;

import cn.ralrotra.client168650.RegActivity;

import java.net.URLEncoder;

final class RegisterTask implements Runnable
{
	private RegSubmitListener owner;
	private String userName;
	private String password;
	private String phone;
	private String email;

	RegisterTask(RegSubmitListener listener, String s, String s1, String s2, String s3)
	{
		owner = listener;
		userName = s;
		password = s1;
		phone = s2;
		email = s3;
	}

	public final void run()
	{
		try
		{
			RegActivity activity = owner.owner.activity;
			String s = userName;
			String s1 = password;
			String s2 = phone;
			String s3 = email;
			StringBuilder stringbuilder = new StringBuilder(LoginSession.getServerUrl(activity, "")).append("/passport/UserReg.").append(LoginSession.pageExt).append("?UserName=").append(URLEncoder.encode(s)).append("&PassWord=").append(URLEncoder.encode(s1)).append(LoginSession.getQueryString(activity));
			if (s2 != null && !s2.equals(""))
			{
				stringbuilder.append("&UserPhone=").append(URLEncoder.encode(s2));
			}
			if (s3 != null && !s3.equals(""))
			{
				stringbuilder.append("&UserEmail=").append(URLEncoder.encode(s3));
			}
			LoginResponse loginresponse = new LoginResponse(HttpFileDownloader.fetch(activity, stringbuilder.toString(), 0, false, true));
			if (loginresponse.status.success)
			{
				LoginSession.loginStr = loginresponse.loginStr;
				SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login", 0).edit();
				editor.putString("loginstr", loginresponse.loginStr);
				editor.putString("username", userName);
				editor.putString("password", "");
				editor.commit();
				owner.owner.activity.setResult(-1);
				owner.owner.activity.finish();
			}
			else
			{
				final String message = loginresponse.status.message;
				activity.runOnUiThread(new Runnable() {
					public void run()
					{
						Toast.makeText(owner.owner.activity, message, 1).show();
					}
				});
			}
		}
		catch (final Exception exception)
		{
			exception.printStackTrace();
			owner.owner.activity.runOnUiThread(new Runnable() {
				public void run()
				{
					Toast.makeText(owner.owner.activity, exception.getMessage(), 1).show();
				}
			});
		}
	}
}
