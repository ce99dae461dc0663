/*
 * Last UI step after a successful detail load. It fills the menu bar with the page's menu items
 * and sets the title text, parsed as HTML. It then clears the loading flag and dismisses the
 * progress dialog.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.WeiboDetailPageActivity;

final class UpdateHtmlViewRunnable
  implements Runnable
{
  private HtmlLoadingRunnable loader;

  UpdateHtmlViewRunnable(HtmlLoadingRunnable htmlLoadingRunnable)
  {
    this.loader = htmlLoadingRunnable;
  }

  public final void run()
  {
    this.loader.activity.menuBar.setListAdapter(this.loader.activity, WeiboDetailPageActivity.getDetailPage(this.loader.activity).menuItems);
    this.loader.activity.titleText.setText(Html.fromHtml(WeiboDetailPageActivity.getDetailPage(this.loader.activity).title));
    // The flag is cleared only after the view is updated, so a new load cannot start while the
    // view is still being updated.
    WeiboDetailPageActivity.setLoading(this.loader.activity, false);
    WeiboDetailPageActivity.getProgressDialog(this.loader.activity).dismiss();
  }
}
