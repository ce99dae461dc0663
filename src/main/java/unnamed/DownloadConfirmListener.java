package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK of the browser's download prompt: hands the download URL to an app that views it.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
	private DownloadStartListener owner;
	private String url;

	DownloadConfirmListener(DownloadStartListener downloadStartListener, String url) {
		this.owner = downloadStartListener;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// ACTION_VIEW with the URL as data lets the system choose the app; nothing is downloaded
		// here.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		owner.layout.activity.startActivity(intent);
	}
}
