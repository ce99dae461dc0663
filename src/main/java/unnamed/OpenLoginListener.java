/*
 * Login button of the not-logged-in dialog: starts LoginActivity with an explicit intent and
 * finishes the current activity, so going back from the login screen does not return to it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client168650.LoginActivity;

final class OpenLoginListener
  implements DialogInterface.OnClickListener
{
  private AccountActionListener owner;
  
  OpenLoginListener(AccountActionListener accountActionListener)
  {
    this.owner = accountActionListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent();
    intent.setClass(this.owner.layout.activity, LoginActivity.class);
    this.owner.layout.activity.startActivity(intent);
    this.owner.layout.activity.finish();
  }
}
