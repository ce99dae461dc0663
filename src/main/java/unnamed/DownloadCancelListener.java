package unnamed;

import android.content.DialogInterface;

/**
 * Cancel of the browser's download prompt: only closes the dialog.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
	DownloadCancelListener(DownloadStartListener downloadStartListener) {
	}

	/**
	 * Nothing to do: a dialog button closes the dialog by itself.
	 */
	public final void onClick(DialogInterface dialog, int which) {
	}
}
