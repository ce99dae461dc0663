package unnamed;

import android.content.DialogInterface;

/**
 * Button listener with no action; the dialog closes on its own when it is clicked.
 */
final class EmptyDialogClickListener
  implements DialogInterface.OnClickListener
{
  EmptyDialogClickListener(WebAlertChromeClient paramWebAlertChromeClient)
  {
  }

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
  }
}
