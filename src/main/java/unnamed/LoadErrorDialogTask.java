/*
 * Shows a failed detail load as a dialog with the exception message. Retry starts the detail load
 * again and exit closes the detail activity. Any failure while building or showing the dialog is
 * only printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client168650.R;

/**
 * 显示加载错误提示的内部类
 */
final class LoadErrorDialogTask implements Runnable {
	/**
	 * 加载详细数据的内部任务类
	 */
	final LoadDetailTask loadTask;
	/**
	 * 异常对象
	 */
	private Exception error;

	/**
	 * 构造函数
	 * 
	 * @param task
	 * @param ex
	 */
	LoadErrorDialogTask(final LoadDetailTask task, final Exception ex) {
		this.loadTask = task;
		this.error = ex;
	}

	@Override
	public void run() {
		try {
			new AlertDialog.Builder(loadTask.detailActivity)
					.setIcon(R.drawable.toastico)
					.setTitle(R.string.prompt_title)
					.setMessage(this.error.getMessage())
					.setPositiveButton(R.string.dialog_retry,
							new RetryLoadClickListener(this))
					.setNegativeButton(R.string.dialog_exit,
							new CloseActivityClickListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
