package unnamed;

import android.app.AlertDialog;

final class UpdateDialogRunnable implements Runnable {
	final UpdateTask task;
	private String message;
	final String url;

	UpdateDialogRunnable(UpdateTask arg,
			final String message1, final String url1) {
		task = arg;
		message = message1;
		url = url1;
	}

	public final void run() {
		String open = task.listener.adapter.activity.getString(2131165279);
		String cancel = task.listener.adapter.activity.getString(2131165280);
		new AlertDialog.Builder(task.listener.adapter.activity)
				.setIcon(2130837614).setTitle(2131165276)
				.setMessage(message)
				.setPositiveButton(open, new OpenUrlListener(this))
				.setNegativeButton(cancel, new CancelClickListener(this))
				.show();
	}
}
