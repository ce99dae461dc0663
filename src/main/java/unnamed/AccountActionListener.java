/*
 * Shows one of two dialogs when its view is tapped, chosen by the login string captured at
 * construction. A non-empty string offers logout through LogoutConfirmListener. An empty one
 * offers login, registration or a third action through OpenLoginListener, OpenRegisterListener and
 * ExecuteTaskClickListener, which reach the activity through the layout field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.UserInfoActivity;

final class AccountActionListener
  implements View.OnClickListener
{
  final UserInfoLayout layout;
  private String loginStr;
  
  AccountActionListener(UserInfoLayout userInfoLayout, UserInfoActivity userInfoActivity, String loginStr)
  {
    this.layout = userInfoLayout;
    this.loginStr = loginStr;
  }
  
  @Override
  public final void onClick(View view)
  {
    // loginStr must not be null, since equals("") is called on it; it is only assigned in the
    // constructor, so a later login or logout does not change which dialog appears.
    if (!this.loginStr.equals("")) {
      new AlertDialog.Builder(this.layout.activity).setIcon(R.drawable.toastico).setTitle(R.string.prompt_title).setMessage(R.string.logout_confirm).setPositiveButton(R.string.confirm, new LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, new CancelClickListener2(this)).show();
    }
    else
    {
      new AlertDialog.Builder(this.layout.activity).setIcon(R.drawable.toastico).setTitle(R.string.prompt_title).setMessage(this.layout.activity.getString(R.string.not_logged_in)).setPositiveButton(R.string.action_login, new OpenLoginListener(this)).setNeutralButton(R.string.action_register, new OpenRegisterListener(this)).setNegativeButton(R.string.action_third, new ExecuteTaskClickListener(this)).show();
    }
  }
}
