/*
 * Click handler for the commodity's main action button. It runs the detail page's action
 * preparation, then passes the stored commodity button action to ActionHandler with the host
 * activity as context. The action is read when the click happens.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CommodityDetailPageActivity;

/**
 * 主要按钮点击辅助类
 */
final class PrimaryButtonClickListener implements View.OnClickListener {
	/**
	 * 应用详情显示的任务
	 */
	private ApplyDetailDataTask applyTask;

	/**
	 * 构造函数
	 * 
	 * @param applyTask
	 *            应用商品详情的任务
	 */
	PrimaryButtonClickListener(final ApplyDetailDataTask applyTask) {
		this.applyTask = applyTask;
	}

	@Override
	public void onClick(final View v) {
		CommodityDetailPageActivity.prepareAction(this.applyTask.detailActivity);
		ActionHandler.handle(this.applyTask.hostActivity, CommodityDetailPageActivity.getButtonAction(this.applyTask.detailActivity));
	}
}
