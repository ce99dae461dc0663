/*
 * Cancel handler for the exit dialog that BackButtonListener shows; it sets RESULT_CANCELED on
 * that listener's activity and does nothing else, so the app stays open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * 确认对话框取消消息处理函数
 */

final class CancelExitListener implements DialogInterface.OnClickListener {
	private BackButtonListener listener;

	CancelExitListener(BackButtonListener l) {
		listener = l;
	}

	public final void onClick(final DialogInterface dlg, final int whichButton) {
		listener.activity.setResult(Activity.RESULT_CANCELED);
	}
}
