package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client168650.UserInfoActivity;

/**
 * Click handler for the account entry. Its dialog depends on whether a login string was passed in:
 * an empty string means nobody is logged in.
 */
final class AccountActionListener
  implements View.OnClickListener
{
  final UserInfoLayout layout;
  private String loginStr;
  
  AccountActionListener(UserInfoLayout paramUserInfoLayout, UserInfoActivity paramUserInfoActivity, String paramString)
  {
    this.layout = paramUserInfoLayout;
    this.loginStr = paramString;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // A non-empty loginStr offers logout. Otherwise the dialog offers login, register or a third
    // action. A null loginStr would throw here.
    if (!this.loginStr.equals("")) {
      new AlertDialog.Builder(this.layout.activity).setIcon(2130837614).setTitle(2131165216).setMessage(2131165358).setPositiveButton(2131165213, new LogoutConfirmListener(this)).setNegativeButton(2131165214, new CancelClickListener2(this)).show();
    }
    else
    {
      new AlertDialog.Builder(this.layout.activity).setIcon(2130837614).setTitle(2131165216).setMessage(this.layout.activity.getString(2131165505)).setPositiveButton(2131165220, new OpenLoginListener(this)).setNeutralButton(2131165250, new OpenRegisterListener(this)).setNegativeButton(2131165251, new ExecuteTaskClickListener(this)).show();
    }
  }
}
