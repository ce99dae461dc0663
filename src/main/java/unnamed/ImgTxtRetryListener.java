package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.CListGridImgTxtActivity;

/**
 * Shows the spinner again and reruns the image-text load task with the same state.
 */
final class ImgTxtRetryListener implements
		android.content.DialogInterface.OnClickListener {
	private ErrorDialogRunnable3 parent;

	ImgTxtRetryListener(ErrorDialogRunnable3 parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// This click arrives on the UI thread, so the spinner is shown here and the blocking load
		// is moved to a new thread.
		this.parent.loader.activity.progressDialog.show();
		new Thread(CListGridImgTxtActivity.getLoadTask(this.parent.loader.activity)).start();
	}
}
