/*
 * Exit button of the error dialog built by ErrorDialogTask2; it finishes the activity reached
 * through that task's owner.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask2 owner;

    ExitClickListener(ErrorDialogTask2 owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.owner.activity.finish();
    }
}
