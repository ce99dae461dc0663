/*
 * Shows the server's status message for a refused login as a long toast; LoginTask posts it
 * through the login activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class ShowLoginErrorRunnable implements Runnable {

	private LoginTask task;
	private LoginResponse response;

	ShowLoginErrorRunnable(LoginTask arg, LoginResponse response1) {
		task = arg;
		response = response1;
	}

	public final void run() {
		Toast.makeText(task.listener.layout.activity, response.status.message,
				Toast.LENGTH_LONG).show();
	}

}
