/*
 * Runs on the detail activity's handler after a successful load. It fills the menu bar with the
 * loaded page's menu items and sets the title parsed from the page's HTML title. It then clears
 * the loading flag so that another load can start. In inner mode, the menu bar and title view held
 * statically by ContentActivityGroup are used instead of the activity's own.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.CommodityDetailPageActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

/**
 * 更新菜单和标题的内部类
 */
final class ShowDetailTask implements Runnable {
	/**
	 * 加载详细数据的内部任务类
	 */
	private LoadDetailTask loadTask;

	/**
	 * 构造函数
	 * 
	 * @param task
	 */
	ShowDetailTask(final LoadDetailTask task) {
		this.loadTask = task;
	}

	@Override
	public void run() {
		if (!CommodityDetailPageActivity.isInnerMode(loadTask.detailActivity)) {
			this.loadTask.detailActivity.menuBar.setListAdapter(loadTask.detailActivity, CommodityDetailPageActivity.getPageData(this.loadTask.detailActivity).menuItems);
			loadTask.detailActivity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(this.loadTask.detailActivity).title));
		} else {
			ContentActivityGroup.menuBar.setListAdapter(this.loadTask.detailActivity, CommodityDetailPageActivity.getPageData(this.loadTask.detailActivity).menuItems);
			ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(this.loadTask.detailActivity).title));
		}
		CommodityDetailPageActivity.setLoading(this.loadTask.detailActivity, false);
	}
}
