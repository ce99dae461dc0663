/*
 * Register button of the not-logged-in dialog: starts RegActivity with an explicit intent, then
 * finishes the current activity so going back from registration does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client168650.RegActivity;

final class OpenRegisterListener
  implements DialogInterface.OnClickListener
{
  private AccountActionListener owner;
  
  OpenRegisterListener(AccountActionListener accountActionListener)
  {
    this.owner = accountActionListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(this.owner.layout.activity, RegActivity.class);
    this.owner.layout.activity.startActivity(intent);
    this.owner.layout.activity.finish();
  }
}
