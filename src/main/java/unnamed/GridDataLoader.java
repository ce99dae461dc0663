/*
 * Background task for the grid activity that loads one page of the list and posts UI work back
 * through the activity's handler. It marks the activity as loading and fetches the page with
 * AppHelper.loadList. On a failed status it posts ResultPostTask. Otherwise it posts a title
 * update, stores the paging values and posts DataLoadRunnable. Any exception dismisses the
 * progress dialog, clears loading and posts an error dialog.
 */
package unnamed;

import cn.ralrotra.client168650.CListGridActivity;

public final class GridDataLoader implements Runnable {
    final CListGridActivity activity;

    public GridDataLoader(CListGridActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        this.activity.loading = true;

        try {
            this.activity.pageData = AppHelper.loadList(this.activity, this.activity.actionItem, this.activity.page, 0, this.activity.refreshing);
            this.activity.refreshing = false;
            if (!this.activity.pageData.status.success) {
                ActionMenu menu = this.activity.pageData.status;
                String message = this.activity.pageData.status.message;
                this.activity.handler.post(new ResultPostTask(this, menu, message));
                return;
            }

            this.activity.handler.post(new TitleUpdater2(this));
            this.activity.pageCount = this.activity.pageData.paging.pageCount;
            this.activity.page = this.activity.pageData.paging.page;
            this.activity.handler.post(new DataLoadRunnable(this));
        } catch (Exception e) {
            this.activity.progressDialog.dismiss();
            this.activity.loading = false;
            this.activity.handler.post(new ErrorDialogRunnable2(this, e));
        }

    }
}
