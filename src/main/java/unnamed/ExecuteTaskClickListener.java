/*
 * Third button of the not-logged-in dialog: starts a RefreshTask for the activity, then finishes
 * that activity; the task is started before finish is called.
 */
package unnamed;

import android.content.DialogInterface;

final class ExecuteTaskClickListener
  implements DialogInterface.OnClickListener
{
  private AccountActionListener owner;
  
  ExecuteTaskClickListener(AccountActionListener accountActionListener)
  {
    this.owner = accountActionListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new RefreshTask(this.owner.layout.activity).execute();
    this.owner.layout.activity.finish();
  }
}
