/*
 * Exit button of the load error dialog: finishes the detail activity reached through the
 * ShowLoadErrorRunnable and its task.
 */
package unnamed;

import android.content.DialogInterface;

final class CloseActivityListener
  implements DialogInterface.OnClickListener
{
  private ShowLoadErrorRunnable dialog;
  
  CloseActivityListener(ShowLoadErrorRunnable showLoadErrorRunnable)
  {
    this.dialog = showLoadErrorRunnable;
  }
  
  @Override
  public final void onClick(DialogInterface dialogInterface, int which)
  {
    this.dialog.task.activity.finish();
  }
}
