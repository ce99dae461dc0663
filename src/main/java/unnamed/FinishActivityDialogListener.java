package unnamed;

import android.content.DialogInterface;

/**
 * Closes the detail activity when the user declines to retry.
 */
final class FinishActivityDialogListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable4 errorDialog;

  FinishActivityDialogListener(ErrorDialogRunnable4 paramErrorDialogRunnable4)
  {
    this.errorDialog = paramErrorDialogRunnable4;
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.errorDialog.loader.activity.finish();
  }
}
