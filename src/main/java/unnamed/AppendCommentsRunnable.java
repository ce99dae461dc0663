/*
 * Appends one freshly loaded page of list items to the list of the tab now shown, on the UI
 * thread, after PageLoadRunnable has stored that page in the activity. Tab 1 uses the forward
 * adapter and the first-tab page counter. Tab 2 uses the comment adapter and the second-tab
 * counter. A load-more row is put back at the end only while the server reports a next page. The
 * progress dialog is dismissed in every case.
 */
package unnamed;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WeiboDetailPageActivity;

import java.util.ArrayList;

final class AppendCommentsRunnable
  implements Runnable
{
  /**
   * Gives access to the activity whose list page, adapters and page counters are read and updated
   * here.
   */
  private PageLoadRunnable loader;

  AppendCommentsRunnable(PageLoadRunnable pageLoadRunnable)
  {
    this.loader = pageLoadRunnable;
  }

  public final void run()
  {
    // Any tab value other than 1 or 2 changes no list and only dismisses the progress dialog
    // below.
    switch (WeiboDetailPageActivity.getCurrentTab(this.loader.activity))
    {
    case 1:
      // An empty page leaves the list as it was, including its trailing load-more row.
      if (WeiboDetailPageActivity.getListPage(this.loader.activity).content.list.items.size() > 0)
      {
        // Any exception is printed and swallowed, and the dialog is still dismissed. One case is
        // an empty adapter, where getCount() - 1 is -1 and the remove throws.
        try
        {
          // drop the trailing "load more" row before appending the new page
          WeiboDetailPageActivity.getForwardAdapter(this.loader.activity).items.remove(WeiboDetailPageActivity.getForwardAdapter(this.loader.activity).getCount() - 1);
          for (CommentItem commentItem : WeiboDetailPageActivity.getListPage(this.loader.activity).content.list.items)
          {
            WeiboDetailPageActivity.getForwardAdapter(this.loader.activity).items.add(commentItem);
          }
          // With a next page, the counter is set to the loaded page number plus one, so after page
          // 2 the next request asks for page 3. Without one, no load-more row is left at the end.
          if (WeiboDetailPageActivity.getListPage(this.loader.activity).content.list.nextPage != null)
          {
            WeiboDetailPageActivity.getForwardAdapter(this.loader.activity).items.add(new LoadingItem(this.loader.activity.getString(R.string.reply_load_more)));
            WeiboDetailPageActivity.setFirstTabPage(this.loader.activity, WeiboDetailPageActivity.getListPage(this.loader.activity).paging.page + 1);
          }
          // Notifying once, after all removals and additions, makes the list redraw with the whole
          // new page.
          WeiboDetailPageActivity.getForwardAdapter(this.loader.activity).notifyDataSetChanged();
        }
        catch (Exception exception)
        {
          exception.printStackTrace();
        }
      }
      break;
    case 2:
      if (WeiboDetailPageActivity.getListPage(this.loader.activity).content.list.items.size() > 0)
      {
        try
        {
          // Same steps as tab 1, applied to the comment adapter and the second-tab page counter.
          WeiboDetailPageActivity.getCommentAdapter(this.loader.activity).items.remove(WeiboDetailPageActivity.getCommentAdapter(this.loader.activity).getCount() - 1);
          for (CommentItem commentItem : WeiboDetailPageActivity.getListPage(this.loader.activity).content.list.items)
          {
            WeiboDetailPageActivity.getCommentAdapter(this.loader.activity).items.add(commentItem);
          }
          if (WeiboDetailPageActivity.getListPage(this.loader.activity).content.list.nextPage != null)
          {
            WeiboDetailPageActivity.getCommentAdapter(this.loader.activity).items.add(new LoadingItem(this.loader.activity.getString(R.string.reply_load_more)));
            WeiboDetailPageActivity.setSecondTabPage(this.loader.activity, WeiboDetailPageActivity.getListPage(this.loader.activity).paging.page + 1);
          }
          WeiboDetailPageActivity.getCommentAdapter(this.loader.activity).notifyDataSetChanged();
        }
        catch (Exception exception)
        {
          exception.printStackTrace();
        }
      }
      break;
    default:
      break;
    }
    // Runs after the switch whatever the tab, so an empty page or a caught exception still closes
    // the dialog.
    WeiboDetailPageActivity.getProgressDialog(this.loader.activity).dismiss();
  }
}
