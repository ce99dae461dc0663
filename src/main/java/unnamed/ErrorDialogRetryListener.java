/*
 * Retry-button handler of the load error dialog: it starts a new thread running the activity's
 * load task, so the list fetch is repeated off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.CListFullActivity;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask parent;

    ErrorDialogRetryListener(ErrorDialogTask parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        new Thread(CListFullActivity.getLoadTask(this.parent.parent.activity)).start();
    }
}
