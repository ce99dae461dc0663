/*
 * Shows a load status on the detail page. LoadDetailTask posts this to the page's handler when the
 * loaded page reports failure, passing that page's status object.
 */
package unnamed;

/**
 * 处理详情返回结果的内部类
 */
final class ApplyDetailResultTask implements Runnable {
	/**
	 * 加载详细数据的内部任务类
	 */
	private LoadDetailTask loadTask;
	/**
	 * 加载返回的状态
	 */
	private ActionMenu detailResult;

	/**
	 * 构造函数
	 */
	ApplyDetailResultTask(final LoadDetailTask task, final ActionMenu menu) {
		this.loadTask = task;
		this.detailResult = menu;
	}

	@Override
	public void run() {
		this.loadTask.detailActivity.showStatus(this.loadTask.detailActivity,  this.detailResult);
	}
}
