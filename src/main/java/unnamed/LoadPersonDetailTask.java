/*
 * Loads the person page on a background thread and hands the result to UI work posted through the
 * activity's handler. A loading flag on the activity turns overlapping starts into no-ops. A
 * successful status binds the body's person data and posts ShowDetailRunnable. A failed status
 * posts ApplyDetailRunnable with the status menu plus a title update, and an exception posts
 * ShowLoadErrorRunnable.
 */
package unnamed;

import cn.ralrotra.client168650.PersonDetailPageActivity;

public final class LoadPersonDetailTask
  implements Runnable
{
  final PersonDetailPageActivity activity;
  
  public LoadPersonDetailTask(PersonDetailPageActivity personDetailPageActivity)
  {
    this.activity = personDetailPageActivity;
  }
  
  @Override
  public final void run()
  {
    // ShowDetailRunnable and the catch block below clear the flag again.
    if (!PersonDetailPageActivity.isLoading(this.activity))
    {
      PersonDetailPageActivity.setLoading(this.activity, true);
      AppHelper.log("AppDebug", "StartLoadingHtml");
      try
      {
        // The request arguments come from the page action stored on the activity; the result is
        // stored there so the posted runnables can read it back.
        PersonDetailPageActivity.setPageResult(this.activity, AppHelper.loadPage(this.activity, PersonDetailPageActivity.getPageAction(this.activity).actionType, PersonDetailPageActivity.getPageAction(this.activity).actionId, "", PersonDetailPageActivity.getPageAction(this.activity).extraParams, 1, 0, "", "", 200, PersonDetailPageActivity.getPageAction(this.activity), true));
        AppHelper.log("AppDebug", "EndLoadingHtml");
        if (!PersonDetailPageActivity.getPageResult(this.activity).status.success)
        {
          ActionMenu menu = PersonDetailPageActivity.getPageResult(this.activity).status;
          PersonDetailPageActivity.getHandler(this.activity).post(new ApplyDetailRunnable(this, menu));
          // setTitle runs on the UI thread, like the posted work.
          final String title = PersonDetailPageActivity.getPageResult(this.activity).status.title;
          PersonDetailPageActivity.getHandler(this.activity).post(() -> this.activity.setTitle(title));
        }
        else
        {
          PersonDetailPageActivity.bindDetail(this.activity, this.activity, PersonDetailPageActivity.getPageResult(this.activity).body.personData);
          PersonDetailPageActivity.getHandler(this.activity).post(new ShowDetailRunnable(this));
        }
      }
      catch (Exception exception)
      {
        exception.printStackTrace();
        // Clearing the flag here lets the retry button start a new load.
        PersonDetailPageActivity.setLoading(this.activity, false);
        PersonDetailPageActivity.getProgressDialog(this.activity).dismiss();
        PersonDetailPageActivity.getHandler(this.activity).post(new ShowLoadErrorRunnable(this, exception));
      }
    }
  }
}
