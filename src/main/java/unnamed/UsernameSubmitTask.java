/*
 * Sends the change-username request on a background thread. It reads the password and new name and
 * builds the edit URL from LoginSession's server URL, page extension and query string. The reply
 * is parsed into a LoginResponse. The status message is always toasted through the activity's
 * handler. On success the new login string and user name are saved and the activity finishes. Any
 * exception is toasted instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client168650.ChangeUsernameActivity;

import java.net.URLEncoder;

final class UsernameSubmitTask implements java.lang.Runnable {

	final SubmitClickListener parent;

	UsernameSubmitTask(SubmitClickListener listener) {
		super();
		this.parent = listener;
	}


	public final void run() {
		try {
			String pass = this.parent.passwordField.getText().toString();
			String newuname = this.parent.newUsernameField.getText().toString();
			ChangeUsernameActivity activity = this.parent.layout.activity;
			// URLEncoder.encode uses form encoding, so "a b&c" is sent as "a+b%26c" and cannot
			// break the query string.
			String url = LoginSession.getServerUrl(activity, "") + "/passport/UserNameEdit." + LoginSession.pageExt + "?PassWord="
					+ URLEncoder.encode(pass) + "&NewUserName="
					+ URLEncoder.encode(newuname)
					+ LoginSession.getQueryString(activity);
			LoginResponse response = new LoginResponse(HttpFileDownloader.fetch(
					activity, url, 0, false, true));
			String s = response.status.message;
			// Toasts are posted to the activity's handler because this code runs off the UI
			// thread.
			ChangeUsernameActivity.getHandler(this.parent.layout.activity).post(
					new ToastMessageTask(this, s));
			if (response.status.success) {
				// The static loginStr is updated before the preferences, so later requests in this
				// process use the new session at once.
				LoginSession.loginStr = response.loginStr;
				SharedPreferences.Editor editor = activity
						.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
				editor.putString("loginstr", response.loginStr);
				editor.putString("username", newuname);
				// commit writes synchronously, which is acceptable here since this is already a
				// background thread.
				editor.commit();
				activity.finish();
			}
		} catch (Exception ex) {
			ChangeUsernameActivity.getHandler(this.parent.layout.activity).post(
					new ToastErrorTask(this, ex));
		}
	}
}
