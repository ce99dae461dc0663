/*
 * Runs on the UI thread after a successful full-list load and merges the loader's page into the
 * activity's lists. Feed items go into the visible items list under a FullListAdapter, and image
 * items go into the hidden items list under a BookListAdapter. A trailing placeholder row is added
 * when more pages remain, and it is removed again before the next page is appended. The menu bar
 * and title are then filled, and loading is cleared so another page can be requested.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.CListFullActivity;
import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.MyApplication;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

final class FullListUiUpdater implements Runnable
{
	private FullListLoadTask parent;

	FullListUiUpdater(FullListLoadTask parent)
	{
		this.parent = parent;
	}

	public final void run()
	{
		// A refresh starts both lists from empty; otherwise only the old placeholder at the end is
		// dropped, so new rows follow the last real row.
		if (CListFullActivity.isRefreshing(parent.activity))
		{
			CListFullActivity.getItems(parent.activity).clear();
			CListFullActivity.getHiddenItems(parent.activity).clear();
		}
		else
		{
			if (CListFullActivity.getItems(parent.activity).size() > 0
					&& CListFullActivity.getItems(parent.activity).get(
							CListFullActivity.getItems(parent.activity).size() - 1) instanceof LoadMoreItem)
				CListFullActivity.getItems(parent.activity).remove(
						CListFullActivity.getItems(parent.activity).size() - 1);

			if (CListFullActivity.getHiddenItems(parent.activity).size() > 0
					&& CListFullActivity.getHiddenItems(parent.activity).get(
							CListFullActivity.getHiddenItems(parent.activity).size() - 1) instanceof LoadingFooter)
				CListFullActivity.getHiddenItems(parent.activity).remove(
						CListFullActivity.getHiddenItems(parent.activity).size() - 1);
		}

		// Feed items take precedence: image items are used only when the page has no feed items,
		// and when both are empty the lists and adapter stay as they are.
		if (parent.activity.loader.feedItems.size() > 0)
		{
			for (FeedItem2 m : parent.activity.loader.feedItems)
				CListFullActivity.getItems(parent.activity).add(m);

			// For example, with pageCount 3 and pageNumber 2 a LoadMoreItem is added; on page 3
			// none is.
			if (parent.activity.loader.paging.pageCount > parent.activity.pageNumber)
				CListFullActivity.getItems(parent.activity).add(
						new LoadMoreItem(parent.activity.getString(R.string.full_list_loadmore)));

			// Page 1 installs a fresh adapter; later pages point the existing adapter at the grown
			// list and notify it, ignoring any failure such as a different adapter type.
			if (parent.activity.pageNumber > 1)
			{
				try
				{
					((FullListAdapter) parent.activity.listView.getAdapter()).items = CListFullActivity.getItems(parent.activity);
					((FullListAdapter) parent.activity.listView.getAdapter()).notifyDataSetChanged();
				}
				catch (Exception e)
				{
				}
			}
			else
			{
				parent.activity.listView.setAdapter(new FullListAdapter(parent.activity, parent.activity));
			}
		}
		else if (parent.activity.loader.imageItems.size() > 0)
		{
			for (ImageItem m : parent.activity.loader.imageItems)
				CListFullActivity.getHiddenItems(parent.activity).add(m);

			if (parent.activity.loader.paging.pageCount > parent.activity.pageNumber)
				CListFullActivity.getHiddenItems(parent.activity).add(
						new LoadingFooter(parent.activity.getString(R.string.full_list_loadmore)));

			if (parent.activity.pageNumber > 1)
			{
				try
				{
					((BookListAdapter) parent.activity.listView.getAdapter()).items = CListFullActivity.getHiddenItems(parent.activity);
					((BookListAdapter) parent.activity.listView.getAdapter()).notifyDataSetChanged();
				}
				catch (Exception e)
				{
				}
			}
			else
				parent.activity.listView.setAdapter(new BookListAdapter(parent.activity, parent.activity));
		}

		// The menu bar adds the fixed Home (type 102) row, and the Login (type 100) row when logged
		// out. The menu and title go to the shared group views when the activity is hosted in a group.
		if (!parent.activity.inGroup)
		{
			parent.activity.menuBar.setListAdapter(parent.activity, parent.activity.loader.menuItems);
			parent.activity.titleText.setText(Html.fromHtml(parent.activity.loader.title));
		}
		else
		{
			ContentActivityGroup.menuBar.setListAdapter(parent.activity, parent.activity.loader.menuItems);

			ContentActivityGroup.titleText.setText(Html.fromHtml(parent.activity.loader.title));
		}

		parent.activity.loading = false;
	}
}
