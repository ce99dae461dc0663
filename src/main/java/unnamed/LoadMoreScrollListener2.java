/*
 * Loads the next page when the grid is scrolled to its end. It clears the reset flag so the
 * results are appended, increments page, shows the shared progress dialog and starts the load
 * task.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client168650.CListGridImgTxtActivity;

final class LoadMoreScrollListener2 implements android.widget.AbsListView.OnScrollListener {
	private ListGridLayout layout;
	private int lastFirstVisible;

	LoadMoreScrollListener2(ListGridLayout layout,
			CListGridImgTxtActivity activity) {
		this.layout = layout;
		this.lastFirstVisible = -1;
	}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisible,
			int visibleCount, int totalCount) {
		// Fires only when the content overflows the view, the last item is visible, this end
		// position wasn't handled already, more pages remain and no load is running. For example,
		// first 10, visible 6 and total 16 fire once per end position.
		if (visibleCount < totalCount
				&& firstVisible + visibleCount == totalCount
				&& firstVisible != this.lastFirstVisible
				&& this.layout.activity.page < this.layout.activity.pageCount
				&& !this.layout.activity.loading) {
			this.lastFirstVisible = firstVisible;

			CListGridImgTxtActivity.setReset(this.layout.activity, false);

			CListGridImgTxtActivity activity = this.layout.activity;
			activity.page += 1;

			this.layout.activity.progressDialog.show();

			new Thread(CListGridImgTxtActivity.getLoadTask(this.layout.activity))
					.start();
		}
	}

	@Override
	public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
	}
}
