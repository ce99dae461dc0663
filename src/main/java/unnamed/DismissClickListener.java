package unnamed;

import android.content.DialogInterface;

/**
 * Negative button of the alert dialog; pressing it only closes the dialog.
 */
final class DismissClickListener implements DialogInterface.OnClickListener {
    
    DismissClickListener(HtmlAlertNegativeChromeClient c) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
