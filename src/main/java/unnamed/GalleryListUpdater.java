/*
 * Applies a finished gallery page load on the UI thread. On a refresh it empties both item lists
 * first; page 1 then lays out the pinned strip, while later pages remove the special items
 * instead. Feed items go to the shown list and image items to the hidden list; page 1 binds a new
 * adapter and later pages refresh the current one. It ends by running GalleryUpdateTask and
 * clearing the loading flag.
 */
package unnamed;

import cn.ralrotra.client168650.CListGalleryActivity;

import java.util.ArrayList;

/**
 * Runs on the UI thread after a gallery page loaded: merges the page into the item lists, lays out
 * the pinned strip on page 1 and binds the gallery.
 */
final class GalleryListUpdater implements Runnable {
	private ActivityHolder2 task;

	GalleryListUpdater(ActivityHolder2 task) {
		this.task = task;
	}

	public final void run() {
		CListGalleryActivity a = task.activity;
		if (CListGalleryActivity.isRefreshing(a)) {
			CListGalleryActivity.getItems(a).clear();
			CListGalleryActivity.getHiddenItems(a).clear();
		}
		if (a.pageNumber == 1)
			a.layoutPinnedItems(a.loader.menuItems);
		else
			CListGalleryActivity.removeSpecialItems(a, a.loader.menuItems);

		// Feed items take precedence: image items are used only when the page brought no feed
		// items, and a page with neither binds nothing.
		if (a.loader.feedItems.size() > 0) {
			CListGalleryActivity.getItems(a).addAll((ArrayList) a.loader.feedItems);
			if (a.pageNumber == 1) {
				CListGalleryActivity.getGallery(a).setAdapter(new GalleryAdapter(a, a));
			} else {
				GalleryAdapter adapter = (GalleryAdapter) CListGalleryActivity.getGallery(a).getAdapter();
				adapter.items = CListGalleryActivity.getItems(a);
				adapter.notifyDataSetChanged();
			}
		} else if (a.loader.imageItems.size() > 0) {
			CListGalleryActivity.getHiddenItems(a).addAll((ArrayList) a.loader.imageItems);
			if (a.pageNumber == 1) {
				CListGalleryActivity.getGallery(a).setAdapter(new ImageGalleryAdapter(a, a));
			} else {
				ImageGalleryAdapter adapter = (ImageGalleryAdapter) CListGalleryActivity.getGallery(a).getAdapter();
				adapter.items = CListGalleryActivity.getHiddenItems(a);
				adapter.notifyDataSetChanged();
			}
		}
		new GalleryUpdateTask(a).run();
		a.loading = false;
	}
}
