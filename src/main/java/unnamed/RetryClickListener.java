/*
 * Retry button of the error dialog. It shows the activity's progress dialog again and restarts the
 * load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.CListGalleryActivity;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private ErrorDialogTask2 owner;

    RetryClickListener(ErrorDialogTask2 owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.owner.owner.activity.progressDialog.show();
        (new Thread(CListGalleryActivity.getLoadTask(this.owner.owner.activity))).start();
    }
}
