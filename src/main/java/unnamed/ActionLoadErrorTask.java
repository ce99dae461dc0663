package unnamed;

import android.app.AlertDialog;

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
			new AlertDialog.Builder(owner.activity).setIcon(0x7f02006e).setTitle(0x7f070020)
					.setMessage(error.getMessage())
					.setPositiveButton(0x7f07001f, (dialog, which) -> {
						owner.activity.progressDialog.show();
						new Thread(new ActionLoadTask(owner.activity)).start();
					})
					.setNegativeButton(0x7f070021, (dialog, which) -> owner.activity.finish()).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
