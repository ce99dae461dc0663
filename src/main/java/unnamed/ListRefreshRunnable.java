/*
 * Applies a finished load to the activity of a ListLoadTask. A refresh empties both item lists,
 * while paging only removes the previous page's trailing footer. Special or pinned items are then
 * handled. Next, the loaded feed items are appended to the items list, or failing those the image
 * items to the hidden list, with a footer added while pages remain. Page 1 gets a new adapter, and
 * later pages repoint the existing adapter. Finally the title and menu bar are updated and the
 * activity's loading flag is cleared.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.CListActivity;
import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

final class ListRefreshRunnable implements Runnable
{
  private ListLoadTask task;

  ListRefreshRunnable(ListLoadTask listLoadTask)
  {
    this.task = listLoadTask;
  }

  @Override
  public void run()
  {
    // 刷新模式，清空所有列表项目列表
    if (CListActivity.isRefreshing(task.activity))
    {
      // Refresh mode starts over, so the visible and hidden lists are both emptied before new rows
      // are added.
      CListActivity.getItems(task.activity).clear();
      CListActivity.getHiddenItems(task.activity).clear();
    }
    // 分页模式，删除最后一个项目（错误或更多图标）
    else
    {
      // In paging mode a trailing LoadMoreItem, or a trailing LoadingFooter, from the previous
      // page is removed. A list ending in anything else is left as it is.
      if (CListActivity.getItems(task.activity).size() > 0
          && CListActivity.getItems(task.activity)
              .get(CListActivity.getItems(task.activity).size() - 1) instanceof LoadMoreItem)
      {
        CListActivity
            .getItems(
                task.activity)
            .remove(
                CListActivity.getItems(
                    task.activity).size() - 1);
      }
      if (CListActivity.getHiddenItems(task.activity).size() > 0
          && CListActivity.getHiddenItems(task.activity)
              .get(CListActivity.getHiddenItems(task.activity).size() - 1) instanceof LoadingFooter)
      {
        CListActivity
            .getHiddenItems(
                task.activity)
            .remove(
                CListActivity.getHiddenItems(
                    task.activity).size() - 1);
      }
    }

      // Checked after the clearing above, so a refresh always reaches layoutPinnedItems. A later
      // page with rows already present calls removeSpecialItems instead.
      if (CListActivity.getItems(task.activity).size() > 0 
    		  || CListActivity.getHiddenItems(task.activity).size() > 0)
      {
    	  CListActivity.removeSpecialItems(task.activity,task.activity.loader.menuItems);
      }
    	  
      else
      {
    	  task.activity.layoutPinnedItems(task.activity.loader.menuItems);
      }
    

    // 将新的项目添加到列表
    if (task.activity.loader.feedItems.size() > 0)
    { 
    	// Feed items take priority, and image items are used only when no feed items came back.
    	// With neither, the adapter is left alone, but the title, menu and loading flag are still
    	// updated.
    	for (FeedItem2 item : task.activity.loader.feedItems)
    	{
    	    CListActivity.getItems(task.activity).add(item);
    	}
      // 如果还有更多记录，显示错误或更多图标
      if (task.activity.loader.paging.pageCount > task.activity.pageNumber)
      {
        // A footer is added only while pages remain. For example, with pageCount 3, pages 1 and 2
        // end with a LoadMoreItem and page 3 does not.
        CListActivity.getItems(task.activity).add(
            new LoadMoreItem(task.activity.getString(R.string.label_more)));
      }
      // 如果是更多事件视图，只需添加行
      if (task.activity.pageNumber > 1)
      {
        // Later pages reuse the adapter already on the list and point it at the item list. If that
        // adapter is not a ListAdapter, the cast throws, the exception is ignored and the list
        // view keeps its adapter.
        try
        {
          ListAdapter adapter = (ListAdapter) task.activity.listView.getAdapter();
          adapter.items = CListActivity.getItems(task.activity);
          adapter.notifyDataSetChanged();
        } catch (Exception ex)
        {
        }
      }

      // 否则，创建列表适配器
      else
      {
        // Page 1 gets a fresh adapter, with the activity passed as both arguments.
        ListAdapter listAdapter = new ListAdapter(task.activity, task.activity);
        task.activity.listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
      }
    }

    else if (task.activity.loader.imageItems.size() > 0)
    {
      // Image items go to the hidden list and use a LoadingFooter instead of a LoadMoreItem, shown
      // through CommentListAdapter under the same page rules.
      for (ImageItem item : task.activity.loader.imageItems)
      {
        CListActivity.getHiddenItems(task.activity).add(item);
      }
      if (task.activity.loader.paging.pageCount > task.activity.pageNumber)
      {
        CListActivity.getHiddenItems(task.activity).add(
            new LoadingFooter(task.activity.getString(R.string.label_more)));
      }
      if (task.activity.pageNumber > 1)
      {
        try
        {
          CommentListAdapter adapter = (CommentListAdapter) task.activity.listView.getAdapter();
          adapter.items = CListActivity.getHiddenItems(task.activity);
          adapter.notifyDataSetChanged();
        } catch (Exception ex)
        {
        }
      } else
      {
        task.activity.listView
            .setAdapter(new CommentListAdapter(task.activity,task.activity));
      }
    }

    // The title and menu go to the activity's own views, or to the shared ContentActivityGroup
    // views when the activity is in a group.
    if (!CListActivity.isInGroup(task.activity))
    {
      task.activity.menuBar.setListAdapter(task.activity,
          task.activity.loader.menuItems);
      task.activity.titleText
          .setText(Html.fromHtml(task.activity.loader.title));
    } else
    {
      ContentActivityGroup.menuBar.setListAdapter(task.activity, task.activity.loader.menuItems);
      ContentActivityGroup.titleText.setText(Html
          .fromHtml(task.activity.loader.title));
    }

    // Cleared last, after the list, menu and title have been updated.
    task.activity.loading = false;
  }
}
