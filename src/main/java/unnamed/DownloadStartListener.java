/*
 * Handles a download started in the WebView by asking the user in a confirm/cancel dialog. Only
 * the confirm listener receives the download URL. The user agent, content disposition, MIME type
 * and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WebActivity;

final class DownloadStartListener implements DownloadListener {
	final WebActivityLayout layout;

	DownloadStartListener(WebActivityLayout webActivityLayout,
			WebActivity webActivity) {        
		super();
		layout = webActivityLayout;	
	}

    public final void onDownloadStart(final String url, String useragent,
            String contentDisposition, String mimetype, long contentlength) 
    {
        // Builds and shows the dialog in one chain; layout.activity supplies the window.
        new AlertDialog.Builder(layout.activity)
        .setIcon(R.drawable.toastico)
        .setTitle(R.string.prompt_title)
        .setMessage(R.string.openbrowser)
        .setPositiveButton(R.string.confirm,
        		new DownloadConfirmListener(
        				this,
        				url))
        .setNegativeButton(R.string.cancel,
        		new DownloadCancelListener(
        				this  				
        		))
        .show();
    }
}
