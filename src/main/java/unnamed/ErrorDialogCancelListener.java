/*
 * Negative-button handler of the load error dialog: it closes the list activity reached through
 * the dialog task's load task.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorDialogCancelListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask parent;

    ErrorDialogCancelListener(ErrorDialogTask parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.parent.parent.activity.finish();
    }
}
