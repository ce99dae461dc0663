/*
 * Cancel handler for the file selection dialog; clicking it changes nothing, and the dialog just
 * closes.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * 确认对话框取消消息处理函数
 */
final class IgnoreClickListener implements DialogInterface.OnClickListener {
	IgnoreClickListener(RowClickListener listener) {}

	public final void onClick(final DialogInterface dlg, final int whichButton) { }
}
