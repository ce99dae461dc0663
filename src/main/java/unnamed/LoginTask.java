/*
 * Sends the login request on a background thread, putting the URL-encoded username and password
 * and the session query string into the UserLogin URL, then parses the reply. On success it stores
 * the login string in LoginSession and in the "login" preferences, then finishes the activity with
 * RESULT_OK. On a refused login or any exception it posts a toast runnable to the activity's
 * handler instead of touching views from this thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import cn.ralrotra.client168650.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
	final LoginClickListener listener;
	private String username;
	private String password;

	LoginTask(LoginClickListener arg, String username1,
			String password1) {
		listener = arg;
		username = username1;
		password = password1;
	}

	public final void run() {
		try {

			LoginActivity activity = listener.layout.activity;
			String username1 = username;
			String password1 = password;
			String url = LoginSession.getServerUrl(activity, "") + "/passport/UserLogin."
					+ LoginSession.pageExt + "?u=" + URLEncoder.encode(username1)
					+ "&p=" + URLEncoder.encode(password1)
					+ LoginSession.getQueryString(activity);

			String loginResponse = HttpFileDownloader.fetch(activity, url, 0,
					false, true);

			LoginResponse response = new LoginResponse(loginResponse);

			if (response.status.success) {
				LoginSession.loginStr = response.loginStr;

				SharedPreferences preference = listener.layout.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = preference.edit();
				edit.putString("loginstr", response.loginStr);
				edit.putString("username", username);
				// The password is written as an empty string, so only the login string and
				// username are kept.
				edit.putString("password", "");
				edit.commit();

				listener.layout.activity.setResult(Activity.RESULT_OK);
				listener.layout.activity.finish();

			} else {
				Handler handler = LoginActivity.getHandler(listener.layout.activity);

				handler.post(new ShowLoginErrorRunnable(this, response));
			}
		} catch (Exception e) {
			// A failure while building the URL, fetching or parsing lands here, and its message is
			// shown as a toast.
			LoginActivity.getHandler(listener.layout.activity).post(
					new ShowLoginExceptionRunnable(this, e));
		}

	}
}
