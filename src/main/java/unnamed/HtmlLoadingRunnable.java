/*
 * Loads the detail page on a background thread and hands each outcome to the UI thread through the
 * activity's handler. A run that starts while the loading flag is set returns at once. A failed
 * status has its action menu and title posted. On success the body is shown and
 * UpdateHtmlViewRunnable is posted, which clears the flag. An exception clears the flag and
 * dismisses the progress dialog here, then posts the error dialog.
 */
package unnamed;

import cn.ralrotra.client168650.WeiboDetailPageActivity;

public final class HtmlLoadingRunnable
  implements Runnable
{
  final WeiboDetailPageActivity activity;

  public HtmlLoadingRunnable(WeiboDetailPageActivity weiboDetailPageActivity)
  {
    this.activity = weiboDetailPageActivity;
  }

  public final void run()
  {
    // Returns at once while an earlier load has not yet cleared the flag.
    if (WeiboDetailPageActivity.isLoading(this.activity))
      return;
    WeiboDetailPageActivity.setLoading(this.activity, true);
    AppHelper.log("ClientDebug", "StartLoadingHtml");
    try
    {
      WeiboDetailPageActivity.setDetailPage(this.activity, AppHelper.loadPage(this.activity, WeiboDetailPageActivity.getDetailRequest(this.activity).actionType, WeiboDetailPageActivity.getDetailRequest(this.activity).actionId, "", WeiboDetailPageActivity.getDetailRequest(this.activity).extraParams, 1, 0, "", "", 200, WeiboDetailPageActivity.getDetailRequest(this.activity), true));
      AppHelper.log("ClientDebug", "EndLoadingHtml");
      // A false success means the response holds an ActionMenu in place of content. It is shown as
      // a menu, and its title becomes the activity title.
      if (!WeiboDetailPageActivity.getDetailPage(this.activity).status.success)
      {
        ActionMenu actionMenu = WeiboDetailPageActivity.getDetailPage(this.activity).status;
        WeiboDetailPageActivity.getHandler(this.activity).post(new LoadedHtmlRunnable(this, actionMenu));
        // The title is set on the UI thread, through the handler.
        final String title = WeiboDetailPageActivity.getDetailPage(this.activity).status.title;
        WeiboDetailPageActivity.getHandler(this.activity).post(() -> this.activity.setTitle(title));
      }
      else
      {
        WeiboDetailPageActivity.showBody(this.activity, this.activity, WeiboDetailPageActivity.getDetailPage(this.activity).info.body);
        WeiboDetailPageActivity.getHandler(this.activity).post(new UpdateHtmlViewRunnable(this));
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      // Clearing the flag before posting the dialog lets the retry button start a new load.
      WeiboDetailPageActivity.setLoading(this.activity, false);
      WeiboDetailPageActivity.getProgressDialog(this.activity).dismiss();
      WeiboDetailPageActivity.getHandler(this.activity).post(new ErrorDialogRunnable4(this, exception));
    }
  }
}
