/*
 * Retry button of the load-error dialog: starts the activity's load runnable on a new thread and
 * shows the progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.WeiboDetailPageActivity;

final class RetryLoadDialogListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable4 errorDialog;

  RetryLoadDialogListener(ErrorDialogRunnable4 errorDialogRunnable4)
  {
    this.errorDialog = errorDialogRunnable4;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // The load runs off the UI thread, so showing the dialog right after does not wait for it.
    new Thread(WeiboDetailPageActivity.getLoadRunnable(this.errorDialog.loader.activity)).start();
    WeiboDetailPageActivity.getProgressDialog(this.errorDialog.loader.activity).show();
  }
}
