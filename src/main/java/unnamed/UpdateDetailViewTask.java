/*
 * Refreshes the detail page's menu bar and title from page data that is already loaded, and does
 * nothing while no page data is present. Like ShowDetailTask, it writes to the menu bar and title
 * held statically by ContentActivityGroup in inner mode and to the activity's own otherwise.
 * Unlike ShowDetailTask, it leaves the loading flag untouched.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.CommodityDetailPageActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

/**
 * 更新视图的内部类
 */
public final class UpdateDetailViewTask implements Runnable {
	/**
	 * 商品详情Activity
	 */
	private CommodityDetailPageActivity detailActivity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            详情页面Activity
	 */
	public UpdateDetailViewTask(final CommodityDetailPageActivity activity) {
		this.detailActivity = activity;
	}

	@Override
	public void run() {
		if (CommodityDetailPageActivity.getPageData(this.detailActivity) != null) {
			if (!CommodityDetailPageActivity.isInnerMode(this.detailActivity)) {
				detailActivity.menuBar.setListAdapter(this.detailActivity, CommodityDetailPageActivity.getPageData(this.detailActivity).menuItems);
				detailActivity.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(this.detailActivity).title));
			} else {
				ContentActivityGroup.menuBar.setListAdapter(detailActivity, CommodityDetailPageActivity.getPageData(this.detailActivity).menuItems);
				ContentActivityGroup.titleText.setText(Html.fromHtml(CommodityDetailPageActivity.getPageData(this.detailActivity).title));
			}
		}
	}
}
