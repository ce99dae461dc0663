/*
 * Shows the status message of an unsuccessful update check as a long toast; UpdateTask posts it
 * through the activity's handler.
 */
package unnamed;

import android.widget.Toast;

final class ShowResultToastRunnable implements Runnable {
	private UpdateTask task;
	private ResponseInfo result;

	ShowResultToastRunnable(UpdateTask arg,
			final ResponseInfo result1) {
		task = arg;
		result = result1;
	}

	public final void run() {
		Toast.makeText(task.listener.adapter.activity, result.status.message,
				Toast.LENGTH_LONG).show();
	}
}
