/*
 * Posted through the activity's handler by LoadPersonDetailTask when a load's status reports
 * failure, passing that status menu to showActionMenu.
 */
package unnamed;

final class ApplyDetailRunnable
  implements Runnable
{
  private LoadPersonDetailTask task;
  private ActionMenu detail;
  
  ApplyDetailRunnable(LoadPersonDetailTask loadPersonDetailTask, ActionMenu actionMenu)
  {
    this.task = loadPersonDetailTask;
    this.detail = actionMenu;
  }
  
  @Override
  public final void run()
  {
    this.task.activity.showActionMenu(this.task.activity, this.detail);
  }
}
