/*
 * Shows an error alert for a failed grid load with the exception's message. Retry restarts the
 * load task and exit finishes the activity. Any exception while building or showing the dialog is
 * ignored.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client168650.R;

final class ErrorDialogRunnable2 implements Runnable {

	final GridDataLoader loader;
	private Exception error;

	ErrorDialogRunnable2(GridDataLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(this.loader.activity)
					.setIcon(R.drawable.android_25_dialog_warn)
					.setTitle(R.string.dialog_error_title)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.dialog_retry,
							new RetryClickListener2(this))
					.setNegativeButton(R.string.dialog_exit,
							new ExitClickListener2(this)).show();
		} catch (Exception e) {
		}
	}
}
