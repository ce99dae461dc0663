/*
 * Click handler for the text link row of the detail page. After the page's action preparation, it
 * passes the stored text link action, read when the click happens, to ActionHandler with the host
 * activity as context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CommodityDetailPageActivity;

/**
 * 次级按钮点击辅助类
 */
final class SecondaryButtonClickListener implements View.OnClickListener {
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
	SecondaryButtonClickListener(final ApplyDetailDataTask applyTask) {
		this.applyTask = applyTask;
	}

	@Override
	public void onClick(final View v) {
		CommodityDetailPageActivity.prepareAction(this.applyTask.detailActivity);
		ActionHandler.handle(this.applyTask.hostActivity, CommodityDetailPageActivity.getTextLinkAction(this.applyTask.detailActivity));
	}
}
