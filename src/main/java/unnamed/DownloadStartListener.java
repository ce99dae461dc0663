package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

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
        new AlertDialog.Builder(layout.activity)
        .setIcon(2130837614)
        .setTitle(2131165216)
        .setMessage(2131165353)
        .setPositiveButton(2131165213,
        		new DownloadConfirmListener(
        				this,
        				url))
        .setNegativeButton(2131165214,
        		new DownloadCancelListener(
        				this  				
        		))
        .show();
    }
}
