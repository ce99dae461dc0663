/*
 * Applies a successfully loaded page to CListGridImgTxtActivity on the UI thread. It first clears
 * the accumulated lists on a reset, or trims a trailing GridItemData or ImageItemData entry before
 * appending. It then adds the page's feed items, or its image items if there are none, to the
 * matching accumulated list. On page 1 it installs a new adapter; on later pages it updates the
 * existing one. It finally updates the title bar, clears the loading flag and dismisses the
 * spinner.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.CListGridImgTxtActivity;
import cn.ralrotra.client168650.ContentActivityGroup;


final class ImgTxtUiUpdater implements java.lang.Runnable {

	private ImgTxtLoader loader;

	ImgTxtUiUpdater(ImgTxtLoader loader) {
		this.loader = loader;
	}

	public final void run() {
		// A reset, such as reloading from page 1, starts both accumulated lists over.
		if (CListGridImgTxtActivity.isReset(this.loader.activity)) {
			CListGridImgTxtActivity.getFeedItems(this.loader.activity)
					.clear();
			CListGridImgTxtActivity.getImageItems(this.loader.activity)
					.clear();
		} else {
			// Drop a trailing placeholder entry before appending the next page
			if (CListGridImgTxtActivity.getFeedItems(this.loader.activity)
					.size() > 0
					&& CListGridImgTxtActivity
							.getFeedItems(this.loader.activity).get(
									CListGridImgTxtActivity
											.getFeedItems(this.loader.activity).size() - 1) instanceof GridItemData) {
				CListGridImgTxtActivity.getFeedItems(
						this.loader.activity).remove(
						CListGridImgTxtActivity
								.getFeedItems(this.loader.activity).size() - 1);
			}

			// Same trimming for the image list: only an ImageItemData at the end is removed, other
			// last items stay.
			if (CListGridImgTxtActivity.getImageItems(this.loader.activity)
					.size() > 0
					&& CListGridImgTxtActivity
							.getImageItems(this.loader.activity).get(
									CListGridImgTxtActivity
											.getImageItems(this.loader.activity).size() - 1) instanceof ImageItemData) {
				CListGridImgTxtActivity.getImageItems(
						this.loader.activity).remove(
						CListGridImgTxtActivity
								.getImageItems(this.loader.activity).size() - 1);
			}
		}

		// This check runs before the new page is appended, so right after a reset both lists are
		// empty and showEmptyPage is called.
		if (CListGridImgTxtActivity.getFeedItems(this.loader.activity)
				.size() > 0
				|| CListGridImgTxtActivity
						.getImageItems(this.loader.activity).size() > 0) {
			CListGridImgTxtActivity.setMenuItems(this.loader.activity,
					this.loader.activity.pageData.menuItems);
		} else {
			this.loader.activity.showEmptyPage(this.loader.activity.pageData.menuItems);
		}

		this.loader.activity.onLowMemory();
		// Feed items take priority: if the page has any, its image items are not added.
		if (this.loader.activity.pageData.feedItems.size() > 0) {
			for (FeedItem2 item : this.loader.activity.pageData.feedItems) {
				CListGridImgTxtActivity.getFeedItems(this.loader.activity).add(item);
			}

			// Past page 1 the grid already has an adapter, so it gets the grown list and a
			// refresh, which keeps the scroll position.
			if (this.loader.activity.page > 1) {

				try {
					// If the installed adapter is a different type the cast fails, the exception
					// is ignored and the grid is not refreshed.
					ImageTextGridAdapter adap = (ImageTextGridAdapter) this.loader.activity.gridView
							.getAdapter();
					adap.items = CListGridImgTxtActivity
							.getFeedItems(this.loader.activity);
					adap.notifyDataSetChanged();
				} catch (Exception ex) {
				}
			} else {
				// Page 1 installs a fresh adapter, which reads the activity's lists itself.
				this.loader.activity.gridView.setAdapter(new ImageTextGridAdapter(
						this.loader.activity, this.loader.activity));
			}
		} else if (this.loader.activity.pageData.imageItems.size() > 0) {
			// Image items are appended the same way, with ImageGridAdapter instead of
			// ImageTextGridAdapter.
			for (ImageItem item : this.loader.activity.pageData.imageItems) {
				CListGridImgTxtActivity.getImageItems(this.loader.activity).add(item);
			}

			if (this.loader.activity.page > 1) {

				try {
					ImageGridAdapter adap = (ImageGridAdapter) this.loader.activity.gridView
							.getAdapter();
					adap.items = CListGridImgTxtActivity
							.getImageItems(this.loader.activity);
					adap.notifyDataSetChanged();
				} catch (Exception ex1) {
				}
			} else {
				this.loader.activity.gridView.setAdapter(new ImageGridAdapter(
						this.loader.activity, this.loader.activity));
			}
		}

		// In inner mode the title and menu go to ContentActivityGroup's static bar instead of the
		// activity's own.
		if (!this.loader.activity.innerMode) {
			this.loader.activity.menuBar.setListAdapter(this.loader.activity,
					this.loader.activity.pageData.menuItems);
			this.loader.activity.titleText.setText(Html
					.fromHtml(this.loader.activity.pageData.title));
		} else {
			ContentActivityGroup.menuBar.setListAdapter(this.loader.activity,
					this.loader.activity.pageData.menuItems);
			ContentActivityGroup.titleText.setText(Html
					.fromHtml(this.loader.activity.pageData.title));
		}

		// loading is cleared last so another scroll-triggered load can start.
		this.loader.activity.loading = false;
		this.loader.activity.progressDialog.dismiss();
	}
}
