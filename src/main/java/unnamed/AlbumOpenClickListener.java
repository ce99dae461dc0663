/*
 * Opens the album screen when the main commodity image is clicked. It first runs the detail page's
 * action preparation, then starts the album activity with the detail page's picture list as the
 * "piclist" extra. The list is read when the click happens.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.AlbumActivity;
import cn.ralrotra.client168650.CommodityDetailPageActivity;

/**
 * 打开相册列表点击的事件辅助内部类
 */
final class AlbumOpenClickListener implements View.OnClickListener {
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
	AlbumOpenClickListener(final ApplyDetailDataTask applyTask) {
		this.applyTask = applyTask;
	}

	@Override
	public void onClick(final View v) {
		CommodityDetailPageActivity.prepareAction(this.applyTask.detailActivity);
		Intent intent = new Intent(this.applyTask.detailActivity, AlbumActivity.class);
		intent.putExtra("piclist", CommodityDetailPageActivity.getPictures(this.applyTask.detailActivity));
		this.applyTask.detailActivity.startActivity(intent);
	}
}
