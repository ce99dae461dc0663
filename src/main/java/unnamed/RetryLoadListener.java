/*
 * Retry button of the load error dialog: starts the activity's load task on a new thread and shows
 * the progress dialog again, which the failed load had dismissed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.PersonDetailPageActivity;

final class RetryLoadListener
  implements DialogInterface.OnClickListener
{
  private ShowLoadErrorRunnable dialog;
  
  RetryLoadListener(ShowLoadErrorRunnable showLoadErrorRunnable)
  {
    this.dialog = showLoadErrorRunnable;
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    new Thread(PersonDetailPageActivity.getLoadTask(this.dialog.task.activity)).start();
    PersonDetailPageActivity.getProgressDialog(this.dialog.task.activity).show();
  }
}
