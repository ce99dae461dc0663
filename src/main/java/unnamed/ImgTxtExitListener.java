/*
 * Dialog button that finishes the image-text grid activity, reached through the error dialog's
 * loader, so that screen closes instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the image-text grid from the error dialog.
 */
final class ImgTxtExitListener implements
		android.content.DialogInterface.OnClickListener {
	private ErrorDialogRunnable3 parent;

	ImgTxtExitListener(ErrorDialogRunnable3 parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.loader.activity.finish();
	}
}
