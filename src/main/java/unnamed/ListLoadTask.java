/*
 * Background load for CListActivity, parallel to FullListLoadTask: it fetches the current page
 * into activity.loader, passing 50 where the full list passes 0, and posts the result through the
 * activity's handler. A failed status posts a tip, success stores page count and page before
 * posting the refresh, and an exception clears loading and posts an error dialog.
 */
package unnamed;

import cn.ralrotra.client168650.CListActivity;

public final class ListLoadTask implements Runnable {
	final CListActivity activity;

	public ListLoadTask(CListActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		activity.loading = true;
		try {
			activity.busy = false;
			activity.loader = AppHelper.loadList(activity, activity.selectedItem,
					activity.pageNumber, 50, activity.busy);
			if (!activity.loader.status.success) {
				final ActionMenu result = activity.loader.status;
				final String msg = activity.loader.status.message;
				
				CListActivity.getHandler(activity).post(new ShowTipRunnable(this, result, msg));
			} else {
				activity.totalPages = activity.loader.paging.pageCount;
				activity.pageNumber = activity.loader.paging.page;
				CListActivity.getHandler(activity).post(new ListRefreshRunnable(this));
			}
		} catch (Exception e) {
			activity.loading = false;
			CListActivity.getHandler(activity).post(new ErrorDialogRunnable(this, e));
		}
	}

}
