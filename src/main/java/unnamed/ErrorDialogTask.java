/*
 * Shows the error dialog for a failed full-list load on the UI thread, where FullListLoadTask
 * posts it; its buttons retry the load or close the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client168650.R;

final class ErrorDialogTask implements Runnable {
    final FullListLoadTask parent;
    private Exception e;

    ErrorDialogTask(FullListLoadTask parent, Exception e) {
        this.parent = parent;
        this.e = e;
    }

    public final void run() {
        // Any exception while building or showing the dialog is caught and dropped.
        try {
            new AlertDialog.Builder(this.parent.activity).setIcon(R.drawable.toastico).setTitle(R.string.error_dialog_title).setMessage(this.e.getMessage()).setPositiveButton(R.string.error_dialog_retry, new ErrorDialogRetryListener(this)).setNegativeButton(R.string.error_dialog_exit, new ErrorDialogCancelListener(this)).show();
        } catch (Exception e2) {
        }
    }
}
