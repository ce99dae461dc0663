/*
 * Confirm handler for choosing a file. It sets RESULT_OK with an Intent whose action string
 * carries the chosen path, then finishes the file list activity so the caller receives it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

/**
 * 确认对话框确认消息处理函数
 */
final class SelectFileListener implements DialogInterface.OnClickListener {
	private RowClickListener clickListener;
	private String filePath;

	SelectFileListener(RowClickListener rcl, String fp) {
		clickListener = rcl;
		filePath = fp;
	}

	public final void onClick(final DialogInterface dlg, final int whichButton) {
		// 已选择，携带文件路径返回
		clickListener.adapter.activity.setResult(Activity.RESULT_OK, new Intent().setAction(filePath));
		clickListener.adapter.activity.finish();
	}
}
