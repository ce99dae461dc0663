package unnamed;

import cn.ralrotra.client168650.CListGalleryActivity;

/**
 * Loads one page of the gallery off the UI thread, then posts the outcome to the activity's
 * handler. The progress dialog is dismissed on every path.
 */
public final class ActivityHolder2 implements Runnable {
	final CListGalleryActivity activity;

	public ActivityHolder2(CListGalleryActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		// Only an exception resets loading here. A reply that parsed, whether successful or not,
		// leaves it true.
		activity.loading = true;
		try {
			// Page size 0 takes the server's own page size, as the full list does.
			activity.loader = AppHelper.loadList(activity, activity.selectedItem,
					activity.pageNumber, 0, activity.busy);
			// busy is the refresh argument of loadList. It is cleared after a fetch that did not
			// throw, so later pages may come from the cache.
			activity.busy = false;
			dismissProgress();
			if (!activity.loader.status.success) {
				// The status is held in a final local, so the posted task shows this reply even if
				// loader is replaced before it runs.
				final ActionMenu result = activity.loader.status;
				activity.handler.post(new Runnable() {
					public void run() {
						activity.showOptionsDialog(activity, result);
					}
				});
			} else {
				// The server's paging replaces the requested page, so pageNumber follows any
				// correction it makes.
				activity.totalPages = activity.loader.paging.pageCount;
				activity.pageNumber = activity.loader.paging.page;
				activity.handler.post(new GalleryListUpdater(this));
			}
		} catch (Exception e) {
			activity.loading = false;
			dismissProgress();
			activity.handler.post(new ErrorDialogTask2(this, e));
		}
	}

	private void dismissProgress() {
		if (activity.progressDialog != null)
			activity.progressDialog.dismiss();
	}
}
