/*
 * Shows a JavaScript alert() from HtmlModeActivity's WebView as a dialog with a tip title and the
 * script's message. Its single OK button confirms the JsResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client168650.HtmlModeActivity;
import cn.ralrotra.client168650.R;

public final class HtmlAlertChromeClient extends WebChromeClient {

    private HtmlModeActivity activity;

    public HtmlAlertChromeClient(HtmlModeActivity activity) {
        super();
        this.activity = activity;
    }

    public final boolean onJsAlert(WebView view, String url, String message,
            JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.tip)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new ConfirmJsResultListener(this, result));
        // Without cancel, the dialog can only be closed through OK, and OK is what confirms the
        // result.
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // Returning true tells the WebView the alert is handled here, so it shows no dialog of its
        // own.
        return true;
    }
}
