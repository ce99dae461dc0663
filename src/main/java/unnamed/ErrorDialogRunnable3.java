/*
 * Shows the load failure from ImgTxtLoader as an alert dialog whose message is the exception's
 * message. The alert offers a retry button and an exit button, and is meant to be posted to the UI
 * thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client168650.R;

final class ErrorDialogRunnable3 implements java.lang.Runnable {
	final ImgTxtLoader loader;

	private Exception error;

	ErrorDialogRunnable3(ImgTxtLoader loader, Exception ex) {
		this.loader = loader;
		this.error = ex;
	}

	public final void run() {
		try {
			(new AlertDialog.Builder(this.loader.activity))
					.setIcon(R.drawable.toastico)
					.setTitle(R.string.prompt_title)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.dialog_retry,
							new ImgTxtRetryListener(this))
					.setNegativeButton(R.string.dialog_exit,
							new ImgTxtExitListener(this)).show();
			return;
		} catch (Exception e) {
			// Any exception while building or showing the dialog is swallowed, for example when
			// the activity's window is gone, so the posted runnable ends quietly.
			return;
		}
	}
}
