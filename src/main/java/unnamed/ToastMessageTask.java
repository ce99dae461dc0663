package unnamed;

import android.widget.Toast;

/**
 * 显示提示消息的任务
 */
final class ToastMessageTask implements Runnable {
	/**
	 * 提交任务的引用
	 */
	private UsernameSubmitTask holder;
	/**
	 * 要显示的消息
	 */
	private String message;

	/**
	 * 构造函数
	 * @param task 提交任务的引用实例
	 * @param msg 要显示的消息
	 */
	ToastMessageTask(final UsernameSubmitTask task, final String msg) {
		this.holder = task;
		this.message = msg;
	}

	@Override
	public void run() {
		// Runs on the thread whose handler it is posted to, since a Toast must be shown from a
		// thread with a looper; the message is shown for the long duration.
		Toast.makeText(this.holder.parent.layout.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
