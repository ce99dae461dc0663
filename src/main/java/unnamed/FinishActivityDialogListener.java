/*
 * Exit button of the load-error dialog: finishes the detail activity reached through the error
 * dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishActivityDialogListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable4 errorDialog;

  FinishActivityDialogListener(ErrorDialogRunnable4 errorDialogRunnable4)
  {
    this.errorDialog = errorDialogRunnable4;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.errorDialog.loader.activity.finish();
  }
}
