/*
 * Scroll handler that loads the next page when the list reaches its last row: it switches that row
 * to its loading view, advances pageNumber and starts the load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;

import cn.ralrotra.client168650.CListActivity;
import cn.ralrotra.client168650.R;

final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	private ActivityHolder parent;
    private int lastVisibleItem;
	LoadMoreScrollListener(ActivityHolder parent, CListActivity activity) {
		this.parent = parent;
		this.lastVisibleItem = -1;
	}

	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Only lists longer than the screen trigger loading, and lastVisibleItem stops repeat
		// calls at the same position; for example, firstVisibleItem 12 with 8 visible of 20 fires
		// once.
		if(visibleItemCount < totalItemCount){
			if (firstVisibleItem + visibleItemCount == totalItemCount) {
				// item滚到底部
				 if(firstVisibleItem != this.lastVisibleItem){//防止重复执行
					
					this.lastVisibleItem = firstVisibleItem;
					// 判断是否最后一页
					if (this.parent.activity.pageNumber < this.parent.activity.totalPages && !this.parent.activity.loading) {
						
						// The last visible child must contain the end, load-more, error and
						// loading views, since the findViewById results are used without checks.
						View v = view.getChildAt(visibleItemCount - 1);
						
						CListActivity.setRefreshing(parent.activity, false);
						
					
						v.findViewById(R.id.content_list_end).setVisibility(View.GONE);
						v.findViewById(R.id.content_list_loadmore).setVisibility(View.GONE);
						v.findViewById(R.id.content_list_error).setVisibility(View.GONE);
						v.findViewById(R.id.content_list_loading).setVisibility(View.VISIBLE);
						
						this.parent.activity.pageNumber++;
						new Thread(CListActivity.getLoadTask(parent.activity)).start();
					}
					} 
			}
			
		}

	}

	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
}
