/*
 * Does nothing on tap; the dialog's own button handling closes it and the login state stays as it
 * is.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener2
  implements DialogInterface.OnClickListener
{
  CancelClickListener2(AccountActionListener accountActionListener) {}
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {}
}
