/*
 * Shows a JavaScript alert() from HtmlModeActivity's WebView as a dialog whose single negative
 * button, labeled with shut_up, confirms the JsResult through DismissClickListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client168650.HtmlModeActivity;
import cn.ralrotra.client168650.R;

public final class HtmlAlertNegativeChromeClient extends WebChromeClient {
    
    private HtmlModeActivity activity;

    public HtmlAlertNegativeChromeClient(HtmlModeActivity activity) {
        super();
        this.activity = activity;
    }

    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {

        AlertDialog.Builder b = new AlertDialog.Builder(activity)
                .setTitle(R.string.tip)
                .setMessage(message)
                .setNegativeButton(R.string.shut_up, new DismissClickListener(this, result));

        // Without cancel, the dialog can only be closed through its button, which is what confirms
        // the result.
        b.setCancelable(false);
        b.create();
        b.show();
        // Returning true marks the alert as handled here.
        return true;
    }

}
