package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client168650.R;

/**
 * Posted to the UI thread when the action page could not be fetched: offers Retry and Close.
 */
final class ActionLoadErrorTask implements Runnable {
	private ActionLoadTask owner;
	private Exception error;

	ActionLoadErrorTask(ActionLoadTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		try {
			// This builds a dialog, so it must run on the UI thread. A null error message gives a
			// dialog without text.
			new AlertDialog.Builder(owner.activity).setIcon(R.drawable.toastico).setTitle(R.string.prompt_title)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.dialog_retry, (dialog, which) -> {
						owner.activity.progressDialog.show();
						// Retry starts a new ActionLoadTask on its own thread rather than
						// rerunning owner.
						new Thread(new ActionLoadTask(owner.activity)).start();
					})
					.setNegativeButton(R.string.dialog_exit, (dialog, which) -> owner.activity.finish()).show();
		} catch (Exception e) {
			// Failures to show the dialog are only printed and leave the screen as it is.
			e.printStackTrace();
		}
	}
}
