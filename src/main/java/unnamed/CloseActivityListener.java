package unnamed;

import android.content.DialogInterface;

/**
 * Close button of the load error dialog. It finishes the detail activity.
 */
final class CloseActivityListener
  implements DialogInterface.OnClickListener
{
  private ShowLoadErrorRunnable dialog;
  
  CloseActivityListener(ShowLoadErrorRunnable paramShowLoadErrorRunnable)
  {
    this.dialog = paramShowLoadErrorRunnable;
  }
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.dialog.task.activity.finish();
  }
}
