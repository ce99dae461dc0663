/*
 * Shows the new-version dialog with the prepared message. Its download button opens the update URL
 * through OpenUrlListener, and its cancel button only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client168650.R;

final class UpdateDialogRunnable implements Runnable {
	/**
	 * Package-visible so OpenUrlListener can reach the activity through it.
	 */
	final UpdateTask task;
	private String message;
	/**
	 * Read by OpenUrlListener when the download button is clicked.
	 */
	final String url;

	UpdateDialogRunnable(UpdateTask arg,
			final String message1, final String url1) {
		task = arg;
		message = message1;
		url = url1;
	}

	public final void run() {
		String open = task.listener.adapter.activity.getString(R.string.update_download);
		String cancel = task.listener.adapter.activity.getString(R.string.update_cancel);
		new AlertDialog.Builder(task.listener.adapter.activity)
				.setIcon(R.drawable.toastico).setTitle(R.string.new_version)
				.setMessage(message)
				.setPositiveButton(open, new OpenUrlListener(this))
				.setNegativeButton(cancel, new CancelClickListener(this))
				.show();
	}
}
