/*
 * Runnable that shows an alert dialog with the exception's message and two buttons: retry, handled
 * by RetryClickListener, and exit, handled by ExitClickListener. Both listeners reach the activity
 * through this task's owner field.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client168650.R;

final class ErrorDialogTask2 implements Runnable {
    private Exception error;
    final ActivityHolder2 owner;

    ErrorDialogTask2(ActivityHolder2 owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public final void run() {
        try {
            (new AlertDialog.Builder(this.owner.activity)).setIcon(R.drawable.toastico).setTitle(R.string.prompt_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.dialog_retry, new RetryClickListener(this)).setNegativeButton(R.string.dialog_exit, new ExitClickListener(this)).show();
        } catch (Exception e) {
        }

    }
}
