/*
 * Implements endless scrolling for the grid. When the last cell comes into view and more pages
 * remain, it advances the activity's page number, shows a spinner and starts the load task on a
 * new thread in append mode.
 */
package unnamed;

import android.app.ProgressDialog;
import android.widget.AbsListView;

import cn.ralrotra.client168650.CListGridActivity;
import cn.ralrotra.client168650.R;

final class GridScrollListener implements AbsListView.OnScrollListener {

	private GridPageLayout layout;
	private int lastFirstVisible;

	GridScrollListener(GridPageLayout layout, CListGridActivity activity) {
		this.layout = layout;
		// -1 never equals a real first-visible index, so the first time the end is reached always
		// counts.
		this.lastFirstVisible = -1;
	}

	public final void onScroll(AbsListView view, int first, int items,
			int total) {
		// Load the next page once the end of the grid is reached
		if (items < total && first + items == total
				&& first != this.lastFirstVisible) {
			// Remembering first stops repeated onScroll callbacks at the same position from
			// starting more loads. Example: total 30 and 12 visible fires at first 18 once; later
			// calls with first 18 are ignored.
			this.lastFirstVisible = first;
			// No load starts past the last page or while one is already running; the remembered
			// position stays set, so returning here needs a scroll to a different position.
			if (this.layout.activity.page < this.layout.activity.pageCount
					&& !this.layout.activity.loading) {
				// Reset is turned off so the loaded page is added to the existing items instead of
				// replacing them.
				CListGridActivity.setReset(this.layout.activity, false);
				CListGridActivity gridActivity = this.layout.activity;
				// page is advanced before the thread starts, so the load task requests the next
				// page number.
				int nextPage = this.layout.activity.page + 1;
				gridActivity.page = nextPage;
				this.layout.activity.progressDialog = new ProgressDialog(this.layout.activity);
				this.layout.activity.progressDialog.setProgressStyle(0);
				this.layout.activity.progressDialog
						.setMessage(this.layout.activity.getString(R.string.activity_clistgrid_waiting));
				this.layout.activity.progressDialog.setCancelable(true);
				this.layout.activity.progressDialog.setCanceledOnTouchOutside(true);
				this.layout.activity.progressDialog.show();
				(new Thread(CListGridActivity.getLoadTask(this.layout.activity)))
						.start();
			}
		}
	}

	public final void onScrollStateChanged(AbsListView absListView, int state) {
	}
}
