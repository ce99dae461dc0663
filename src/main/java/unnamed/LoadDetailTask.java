/*
 * Loads the commodity detail page on a background thread and posts all view work to the detail
 * activity's handler. A loading flag on the activity makes a run return at once while an earlier
 * run has the flag set. A failed status posts ApplyDetailResultTask. Success applies the page's
 * settings and posts ShowDetailTask, which clears the flag. An exception clears the flag here and
 * posts LoadErrorDialogTask, which offers retry or exit.
 */
package unnamed;

import cn.ralrotra.client168650.CommodityDetailPageActivity;

/**
 * 读取商品详细数据的内部类
 */
public final class LoadDetailTask implements Runnable {
	/**
	 * 详情Activity对象
	 */
	final CommodityDetailPageActivity detailActivity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            商品详情Activity
	 */
	public LoadDetailTask(final CommodityDetailPageActivity activity) {
		this.detailActivity = activity;
	}

	@Override
	public void run() {
		if (!CommodityDetailPageActivity.isLoading(this.detailActivity)) {
			CommodityDetailPageActivity.setLoading(this.detailActivity, true);
			AppHelper.log("ZhuiDebug", "StartLoadingHtml");
			try {
				// The stored request's action type, action ID and extra parameters choose the
				// page. The remaining arguments are fixed values, and the request itself is passed
				// along too.
				CommodityDetailPageActivity.setPageData(
								this.detailActivity,
								AppHelper.loadPage(
										this.detailActivity,
										CommodityDetailPageActivity.getRequest(this.detailActivity).actionType,
										CommodityDetailPageActivity.getRequest(this.detailActivity).actionId,
										"",
										CommodityDetailPageActivity.getRequest(this.detailActivity).extraParams,
										1,
										0,
										"",
										"",
										200,
										CommodityDetailPageActivity.getRequest(this.detailActivity),
										true));
				AppHelper.log("ZhuiDebug", "EndLoadingHtml");
				if (!CommodityDetailPageActivity.getPageData(this.detailActivity).status.success) {
					ActionMenu errAction = CommodityDetailPageActivity.getPageData(this.detailActivity).status;
					CommodityDetailPageActivity.getHandler(this.detailActivity).post(new ApplyDetailResultTask(this, errAction));
				} else {
					this.detailActivity.applySetting(this.detailActivity, CommodityDetailPageActivity.getPageData(this.detailActivity).info.setting);
					CommodityDetailPageActivity.getHandler(this.detailActivity).post(new ShowDetailTask(this));
					CommodityDetailPageActivity.getProgressDialog(this.detailActivity).dismiss();
				}
			} catch (Exception ex) {
				// Clearing the flag here is what lets a retry from the error dialog do the load
				// again instead of returning at once.
				CommodityDetailPageActivity.setLoading(this.detailActivity, false);
				CommodityDetailPageActivity.getProgressDialog(this.detailActivity).dismiss();
				CommodityDetailPageActivity.getHandler(this.detailActivity).post(new LoadErrorDialogTask(this, ex));
			}
		}
	}
}
