/*
 * Confirm handler for BackButtonListener's exit dialog: it sets RESULT_OK, runs the application's
 * cleanup, then ends the whole process with System.exit(0). Cleanup has to come before the exit
 * call, because nothing after that call runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client168650.MyApplication;

/**
 * 确认退出程序的消息处理函数
 */
final class ExitConfirmListener2 implements DialogInterface.OnClickListener {
	private BackButtonListener listener;

	ExitConfirmListener2(BackButtonListener l) {
		listener = l;
	}

	public final void onClick(final DialogInterface dlg, final int whichButton) {
		listener.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.cleanup();
		System.exit(0);
	}
}
