/*
 * Exit button handler for the load error dialog. Whichever button index is passed, a click closes
 * the commodity detail activity whose load failed.
 */
package unnamed;

/**
 * 关闭窗口事件处理类
 */
final class CloseActivityClickListener implements
		android.content.DialogInterface.OnClickListener {
	/**
	 * 错误窗口引用对象
	 */
	private LoadErrorDialogTask errorDialog;

	/**
	 * 构造函数
	 * 
	 * @param dialogTask
	 */
	CloseActivityClickListener(final LoadErrorDialogTask dialogTask) {
		this.errorDialog = dialogTask;
	}

	@Override
	public void onClick(final android.content.DialogInterface dialog, int which) {
		this.errorDialog.loadTask.detailActivity.finish();
	}
}
