/*
 * Reads the trimmed username and password from the login form. When both are non-empty it runs a
 * LoginTask on a new thread, so the network call stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client168650.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
	/**
	 * Package-visible because LoginTask and its runnables reach the activity through it.
	 */
	final LoginLayout layout;
	private EditText usernameField;
	private EditText passwordField;

	LoginClickListener(LoginLayout arg, LoginActivity activity,
			EditText name, EditText pwd) {
		layout = arg;
		usernameField = name;
		passwordField = pwd;
	}

	public final void onClick(View view) {
		String username = usernameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		// If either field is blank after trimming, the tap does nothing and no message is shown.
		if (username != null && password != null && !username.equals("")
				&& !password.equals("")) {

			LoginTask authenTask = new LoginTask(this, username,
					password);

			Thread thread = new Thread(authenTask);
			thread.start();
		}
	}

}
