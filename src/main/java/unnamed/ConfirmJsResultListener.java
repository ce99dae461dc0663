/*
 * Positive-button handler of HtmlAlertChromeClient's alert dialog; confirming the JsResult lets
 * the page's script continue past alert().
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class ConfirmJsResultListener implements DialogInterface.OnClickListener {

    private JsResult result;

    ConfirmJsResultListener(HtmlAlertChromeClient c, JsResult r) {
        super();
        result = r;
    }

    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
