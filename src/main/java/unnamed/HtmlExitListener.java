/*
 * Exit confirmation handler bound directly to an HtmlModeActivity. It records RESULT_OK, runs the
 * application's cleanup, then ends the process with System.exit(0), so nothing after it runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client168650.HtmlModeActivity;
import cn.ralrotra.client168650.MyApplication;

/**
 * 确认退出程序的消息处理函数
 */
public final class HtmlExitListener implements DialogInterface.OnClickListener {
	private HtmlModeActivity activity;

	public HtmlExitListener(HtmlModeActivity a) {
		activity = a;
	}
	public final void onClick(final DialogInterface dlg, final int whichButton) {
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.cleanup();
		System.exit(0);
	}
}
