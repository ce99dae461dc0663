/*
 * Retry button handler for the load error dialog. It shows the detail page's progress dialog
 * again, then starts the load task the page holds on a new thread, so the page load does not run
 * on the dialog's thread.
 */
package unnamed;

import cn.ralrotra.client168650.CommodityDetailPageActivity;

/**
 * 重试读取事件处理类
 */
final class RetryLoadClickListener implements
		android.content.DialogInterface.OnClickListener {
	/**
	 * 错误窗口引用对象
	 */
	private LoadErrorDialogTask errorDialog;

	/**
	 * 构造函数
	 * 
	 * @param dialogTask
	 *            错误窗口引用对象
	 */
	RetryLoadClickListener(final LoadErrorDialogTask dialogTask) {
		this.errorDialog = dialogTask;
	}

	@Override
	public void onClick(final android.content.DialogInterface dialog,
			final int which) {
		CommodityDetailPageActivity.getProgressDialog(this.errorDialog.loadTask.detailActivity).show();
		new Thread(CommodityDetailPageActivity.getLoadTask(this.errorDialog.loadTask.detailActivity)).start();
	}
}
