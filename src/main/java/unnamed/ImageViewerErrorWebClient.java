/*
 * WebViewClient for the image viewer. When loading fails, it shows a long toast with the load_fail
 * text and the WebView's error description; page completion is left to the base class.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client168650.ImageViewerActivity;
import cn.ralrotra.client168650.R;

public final class ImageViewerErrorWebClient extends WebViewClient
{
    private ImageViewerActivity activity;
    
    public ImageViewerErrorWebClient(ImageViewerActivity activity)
    {
        this.activity = activity;
    }
    
    public final void onReceivedError(WebView view, int errorCode, String description, 
            String failingUrl) {
        
        Toast.makeText(activity, activity.getString(R.string.load_fail)+": "+description, Toast.LENGTH_LONG).show();
     
    }

    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }
}
