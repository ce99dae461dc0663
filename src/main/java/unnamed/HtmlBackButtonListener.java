/*
 * Back-button handler that moves the web view back one page. At the start of the history it shows
 * an exit dialog: confirming ends the process, and cancelling only sets RESULT_CANCELED.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client168650.HtmlModeActivity;
import cn.ralrotra.client168650.R;

/**
 * 点击返回按钮的消息处理函数
 */
public final class HtmlBackButtonListener implements View.OnClickListener {
	final HtmlModeActivity activity;
	
	public HtmlBackButtonListener(HtmlModeActivity ctx) {
		activity = ctx;
	}

	public final void onClick(final View view) {
		if (activity.webView.canGoBack()) activity.webView.goBack();
		else
			// 设置确认退出对话框
			new AlertDialog.Builder(activity)
			.setIcon(R.drawable.alert_icon)
			.setTitle(R.string.AlertDialog_Tip)
			.setMessage(R.string.AlertDialog_ExitConfirm)
			// 设置点击确认按钮的消息处理函数
			.setPositiveButton(R.string.AlertDialog_Confirm, new MenuExitConfirmListener(this))
			// 设置点击取消按钮的消息处理函数
			.setNegativeButton(R.string.AlertDialog_Cancel, new BackCancelListener(this))
			.show();
	}
}
