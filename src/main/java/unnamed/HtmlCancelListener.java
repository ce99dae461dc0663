/*
 * Dialog cancel handler bound directly to an HtmlModeActivity; it only sets RESULT_CANCELED on
 * that activity, and the app keeps running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client168650.HtmlModeActivity;

/**
 * 确认对话框取消消息处理函数
 */
public final class HtmlCancelListener implements DialogInterface.OnClickListener {
	private HtmlModeActivity activity;

	public HtmlCancelListener(HtmlModeActivity a) {
		activity = a;
	}
	public final void onClick(final DialogInterface dlg, final int whichButton) {
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
