package unnamed;

import android.app.AlertDialog;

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
					.setIcon(2130837614)
					.setTitle(2131165216)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165215,
							new ImgTxtRetryListener(this))
					.setNegativeButton(2131165217,
							new ImgTxtExitListener(this)).show();
			return;
		} catch (Exception e) {
			return;
		}
	}
}
