package unnamed;

import android.app.AlertDialog;

/**
 * Shows an error dialog for a failed load, offering retry or exit. Any exception thrown while
 * building or showing the dialog is swallowed.
 */
final class ErrorDialogTask2 implements Runnable {
    private Exception error;
    final ActivityHolder2 owner;

    ErrorDialogTask2(ActivityHolder2 owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public final void run() {
        try {
            (new AlertDialog.Builder(this.owner.activity)).setIcon(2130837614).setTitle(2131165216).setMessage(this.error.getMessage()).setPositiveButton(2131165215, new RetryClickListener(this)).setNegativeButton(2131165217, new ExitClickListener(this)).show();
        } catch (Exception e) {
            // A dialog that fails to show, for example after the activity has finished, is
            // silently ignored.
            ;
        }

    }
}
