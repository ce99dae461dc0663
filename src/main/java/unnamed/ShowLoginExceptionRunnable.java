/*
 * Shows the message of an exception thrown during login as a long toast; LoginTask posts it
 * through the activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class ShowLoginExceptionRunnable implements Runnable {

	private LoginTask task;
	private Exception error;

	ShowLoginExceptionRunnable(LoginTask arg, Exception error1) {
		task = arg;
		error = error1;
	}

	public final void run() {
		Toast.makeText(task.listener.layout.activity, error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
