/*
 * Background loader for CListGridImgTxtActivity. It fetches the current page with the activity's
 * actionItem, page and refreshing values, then posts the outcome to the activity's handler.
 * Success posts ImgTxtUiUpdater, a failed status posts ImgTxtResultPoster, and an exception posts
 * an error dialog. The shared loading flag is set for the duration so the scroll listener does not
 * start a second load.
 */
package unnamed;

import cn.ralrotra.client168650.CListGridImgTxtActivity;

public final class ImgTxtLoader implements Runnable {
	final CListGridImgTxtActivity activity;

	public ImgTxtLoader(CListGridImgTxtActivity activity) {
		this.activity = activity;
	}

	public final void run() {
		this.activity.loading = true;

		try {
			this.activity.pageData = AppHelper.loadList(this.activity, this.activity.actionItem,
					this.activity.page, 0, this.activity.refreshing);
			// refreshing applies to one request only and is cleared once the fetch returns.
			this.activity.refreshing = false;
			if (this.activity.pageData.status.success) {
				// The server's paging values replace the local ones, so page and pageCount follow
				// what was actually returned.
				this.activity.pageCount = this.activity.pageData.paging.pageCount;
				this.activity.page = this.activity.pageData.paging.page;
				this.activity.handler.post(new ImgTxtUiUpdater(this));
			} else {
				ActionMenu status = this.activity.pageData.status;
				String message = this.activity.pageData.status.message;
				this.activity.handler.post(new ImgTxtResultPoster(this, status, message));
			}

		} catch (final Exception e) {
			// On an exception the loader itself ends the loading state, because no UI updater will
			// run to clear it.
			this.activity.progressDialog.dismiss();
			this.activity.loading = false;
			this.activity.handler.post(new ErrorDialogRunnable3(this, e));
		}
	}
}
