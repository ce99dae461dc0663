package unnamed;

import android.widget.Toast;

/**
 * 显示错误提示的任务
 */
final class ToastErrorTask implements Runnable {
	/**
	 * 提交任务的引用
	 */
	private UsernameSubmitTask holder;
	/**
	 * 异常对象引用
	 */
	private Exception error;

	/**
	 * 构造函数
	 * @param task 提交任务的引用实例
	 * @param e 异常对象
	 */
	ToastErrorTask(final UsernameSubmitTask task, final Exception e) {
		this.holder = task;
		this.error = e;
	}

	@Override
	public void run() {
		// Shows the exception's own message text; if the exception carries no message, the toast
		// text is whatever getMessage returns.
		Toast.makeText(this.holder.parent.layout.activity, this.error.getMessage(), Toast.LENGTH_LONG).show();
	}
}
