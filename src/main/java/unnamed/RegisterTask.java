/*
 * Background job that sends a registration request as a GET URL and acts on the reply. On success
 * it saves the returned login string and the user name in the private "login" preferences, sets an
 * OK result and finishes the registration activity. On a failed status or any exception it shows
 * the message as a long toast on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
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

	RegisterTask(RegSubmitListener listener, String userName, String password, String phone, String email)
	{
		owner = listener;
		this.userName = userName;
		this.password = password;
		this.phone = phone;
		this.email = email;
	}

	public final void run()
	{
		try
		{
			RegActivity activity = owner.owner.activity;
			// URL shape: server base + /passport/UserReg.<pageExt>?UserName=...&PassWord=..., then
			// LoginSession's extra query string. Values are URL-encoded, e.g. "a b" becomes a+b.
			StringBuilder url = new StringBuilder(LoginSession.getServerUrl(activity, "")).append("/passport/UserReg.").append(LoginSession.pageExt).append("?UserName=").append(URLEncoder.encode(userName)).append("&PassWord=").append(URLEncoder.encode(password)).append(LoginSession.getQueryString(activity));
			// Optional parameters are appended only when non-empty, so a blank phone or email is
			// not sent.
			if (phone != null && !phone.equals(""))
			{
				url.append("&UserPhone=").append(URLEncoder.encode(phone));
			}
			if (email != null && !email.equals(""))
			{
				url.append("&UserEmail=").append(URLEncoder.encode(email));
			}
			// The fetched response text is parsed by LoginResponse, whose status decides the
			// branch below.
			LoginResponse loginresponse = new LoginResponse(HttpFileDownloader.fetch(activity, url.toString(), 0, false, true));
			if (loginresponse.status.success)
			{
				// The static login string is set before the preferences are written.
				LoginSession.loginStr = loginresponse.loginStr;
				SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", loginresponse.loginStr);
				editor.putString("username", userName);
				// The password is stored as empty, which UserInfoLayout then shows as the
				// hidden-password placeholder.
				editor.putString("password", "");
				editor.commit();
				owner.owner.activity.setResult(Activity.RESULT_OK);
				owner.owner.activity.finish();
			}
			else
			{
				final String message = loginresponse.status.message;
				// The toast is posted to the UI thread; message is final so the inner Runnable can
				// capture it.
				activity.runOnUiThread(new Runnable() {
					public void run()
					{
						Toast.makeText(owner.owner.activity, message, Toast.LENGTH_LONG).show();
					}
				});
			}
		}
		catch (final Exception exception)
		{
			// Network, parse or any other exception ends here, and its message is shown as a
			// toast.
			exception.printStackTrace();
			owner.owner.activity.runOnUiThread(new Runnable() {
				public void run()
				{
					Toast.makeText(owner.owner.activity, exception.getMessage(), Toast.LENGTH_LONG).show();
				}
			});
		}
	}
}
