/*
 * Shows the message of an exception from the update check as a long toast; UpdateTask posts it
 * through the activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class ShowErrorToastRunnable implements Runnable {
	private UpdateTask task;
	private Exception error;

	ShowErrorToastRunnable(UpdateTask arg,
			final Exception error1) {
		task = arg;
		error = error1;
	}

	public final void run() {
		Toast.makeText(task.listener.adapter.activity,
				error.getMessage(),
				Toast.LENGTH_LONG).show();
	}
}
