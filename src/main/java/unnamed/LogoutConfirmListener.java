/*
 * Logs the user out when the logout dialog is confirmed: it clears the in-memory login string,
 * blanks the saved login, user name and password, sets result 1 and finishes the activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
  implements DialogInterface.OnClickListener
{
  private AccountActionListener owner;
  
  LogoutConfirmListener(AccountActionListener accountActionListener)
  {
    this.owner = accountActionListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    LoginSession.loginStr = "";
    SharedPreferences.Editor editor = this.owner.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    editor.putString("loginstr", "");
    editor.putString("username", "");
    editor.putString("password", "");
    // commit writes synchronously, so the blanked values are stored before the activity finishes.
    editor.commit();
    this.owner.layout.activity.setResult(1);
    // TSID and haveSend in a second preferences file are reset too, through PrefsWrapper.
    SharedPreferences sharedPreferences = this.owner.layout.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client168650_preferences", Context.MODE_PRIVATE);
    PrefsWrapper prefs = new PrefsWrapper(sharedPreferences);
    prefs.putString("TSID", "");
    prefs.putBoolean("haveSend", false);
    this.owner.layout.activity.finish();
  }
}
