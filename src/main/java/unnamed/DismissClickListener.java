package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * Negative button of the alert dialog; pressing it closes the dialog and lets the page's script go on.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    
    private JsResult result;

    DismissClickListener(HtmlAlertNegativeChromeClient c, JsResult result) {
        this.result = result;
    }

    public final void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
