/*
 * Intercepts downloads started by HtmlModeActivity's WebView and asks the user first. OK passes
 * the URL to OpenDownloadUrlListener, which opens it with a view intent; Cancel does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client168650.HtmlModeActivity;
import cn.ralrotra.client168650.R;

public final class DownloadPromptListener implements DownloadListener {
    
    final HtmlModeActivity activity;

    public DownloadPromptListener(HtmlModeActivity a)
    {
        activity = a;
    }
    
    public final void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength)
    {
        // Only the URL is passed on. The user agent, content disposition, MIME type and length are
        // not used.
        new AlertDialog.Builder(activity)
                .setIcon(R.drawable.warning)
                .setTitle(R.string.tip)
                .setMessage(R.string.download_prompt)
                .setPositiveButton(R.string.ok,
                        new OpenDownloadUrlListener(this, url))
                .setNegativeButton(R.string.cancel, new NoopClickListener(this))
                .show();
    }
}
