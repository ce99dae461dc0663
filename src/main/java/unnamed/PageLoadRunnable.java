/*
 * Loads the next page of the current tab's list on a background thread and stores it in the
 * activity. A failed status posts the returned action menu and its title to the UI thread. Success
 * posts AppendCommentsRunnable, which adds the page to the tab's list.
 */
package unnamed;

import cn.ralrotra.client168650.WeiboDetailPageActivity;

public final class PageLoadRunnable
  implements Runnable
{
  final WeiboDetailPageActivity activity;

  public PageLoadRunnable(WeiboDetailPageActivity weiboDetailPageActivity)
  {
    this.activity = weiboDetailPageActivity;
  }

  public final void run()
  {
    try
    {
      switch (WeiboDetailPageActivity.getCurrentTab(this.activity))
      {
      case 1:
        // The request id is the detail id with "&Kind=1" appended. The page number comes from the
        // counter that AppendCommentsRunnable advances.
        WeiboDetailPageActivity.setListPage(this.activity, AppHelper.loadList(this.activity, WeiboDetailPageActivity.getDetailId(this.activity) + "&Kind=1", WeiboDetailPageActivity.getFirstTabPage(this.activity), false));
        break;
      case 2:
        WeiboDetailPageActivity.setListPage(this.activity, AppHelper.loadList(this.activity, WeiboDetailPageActivity.getDetailId(this.activity) + "&Kind=2", WeiboDetailPageActivity.getSecondTabPage(this.activity), false));
        break;
      // Other tabs leave the previously stored list page in place, and the status check below
      // reads that page.
      default:
        break;
      }
      if (!WeiboDetailPageActivity.getListPage(this.activity).status.success)
      {
        ActionMenu actionMenu = WeiboDetailPageActivity.getListPage(this.activity).status;
        WeiboDetailPageActivity.getHandler(this.activity).post(new PageLoadedRunnable(this, actionMenu));
        final String title = WeiboDetailPageActivity.getListPage(this.activity).status.title;
        WeiboDetailPageActivity.getHandler(this.activity).post(() -> this.activity.setTitle(title));
      }
      else
      {
        WeiboDetailPageActivity.getHandler(this.activity).post(new AppendCommentsRunnable(this));
      }
    }
    catch (Exception exception)
    {
      // Exceptions are only printed; unlike the detail loader, nothing is posted to the UI thread.
      exception.printStackTrace();
    }
  }
}
