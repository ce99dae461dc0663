/*
 * Applies a finished page load to the grid activity. It merges the loader's pageData into the
 * activity's accumulated feed or image lists, then installs or refreshes the grid adapter. It
 * rebinds the menu bar and title, and finally clears the loading flag and dismisses the progress
 * dialog. It relies on state shared with the scroll and click listeners: the reset flag decides
 * whether earlier pages are dropped, and page decides whether the adapter is replaced or only
 * notified. It touches views, so it has to run on the UI thread.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.CListGridActivity;
import cn.ralrotra.client168650.ContentActivityGroup;


final class DataLoadRunnable implements Runnable {

	private GridDataLoader loader;

	DataLoadRunnable(GridDataLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {

		// A reset load discards earlier pages. The scroll listener clears this flag before loading
		// the next page, so appended pages keep what was already collected.
		if (CListGridActivity.isReset(this.loader.activity)) {
			CListGridActivity.getFeedItems(this.loader.activity).clear();
			CListGridActivity.getImageItems(this.loader.activity).clear();
		}

		// Both lists empty means this is the first data shown, so the menu is built from scratch;
		// otherwise the existing menu is updated.
		if (CListGridActivity.getFeedItems(this.loader.activity).size() <= 0
				&& CListGridActivity.getImageItems(this.loader.activity).size() <= 0) {
			this.loader.activity
					.setupMenu(this.loader.activity.pageData.menuItems);
		} else {
			CListGridActivity.updateMenu(this.loader.activity,
					this.loader.activity.pageData.menuItems);
		}
		// Feed items take precedence: the image items are used only when the page brought no feed
		// items.
		if (this.loader.activity.pageData.feedItems.size() > 0) {
			for (FeedItem2 item : this.loader.activity.pageData.feedItems) {
				CListGridActivity.getFeedItems(this.loader.activity).add(item);
			}

			// From page 2 on, the existing adapter gets the grown list and is notified. Any
			// exception from the cast or the refresh is ignored.
			if (this.loader.activity.page > 1) {
				try {
					ImageGridAdapter2 adapter = (ImageGridAdapter2) this.loader.activity.gridView
							.getAdapter();
					adapter.items = CListGridActivity.getFeedItems(this.loader.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				this.loader.activity.gridView
						.setAdapter(new ImageGridAdapter2(this.loader.activity,
								this.loader.activity));
			}
		} else if (this.loader.activity.pageData.imageItems.size() > 0) {
			for (ImageItem item : this.loader.activity.pageData.imageItems) {
				CListGridActivity.getImageItems(this.loader.activity).add(item);
			}

			if (this.loader.activity.page > 1) {
				try {
					ItemGridAdapter adapter = (ItemGridAdapter) this.loader.activity.gridView
							.getAdapter();
					adapter.items = CListGridActivity.getImageItems(this.loader.activity);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				this.loader.activity.gridView
						.setAdapter(new ItemGridAdapter(this.loader.activity,
								this.loader.activity));
			}
		}

		// In inner mode the menu bar and title belong to the hosting ContentActivityGroup instead
		// of this activity.
		if (!this.loader.activity.innerMode) {
			this.loader.activity.menuBar.setListAdapter(
					this.loader.activity, this.loader.activity.pageData.menuItems);
			this.loader.activity.titleText
					.setText(Html.fromHtml(this.loader.activity.pageData.title));
		} else {
			ContentActivityGroup.menuBar.setListAdapter(
					this.loader.activity, this.loader.activity.pageData.menuItems);
			ContentActivityGroup.titleText.setText(Html
					.fromHtml(this.loader.activity.pageData.title));
		}
		// Clearing loading re-enables the load-more check in LoadMoreScrollListener2.
		this.loader.activity.loading = false;
		this.loader.activity.progressDialog.dismiss();
	}
}
