package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client168650.ImageViewerActivity;

/**
 * Forwards WebView load progress to the viewer's progress bar.
 */
public final class ImageViewerProgressChromeClient extends WebChromeClient
{
    private ImageViewerActivity activity;
    
    public ImageViewerProgressChromeClient(ImageViewerActivity a)
    {
        activity = a;
    }
    public final void onProgressChanged(WebView view, int newProgress)
    {
        // WebView reports 0 to 100 and the viewer's bar runs to 10000, so 50 becomes 5000.
        ImageViewerActivity.getProgressBar(activity).setProgress(newProgress * 100);
    }

}
