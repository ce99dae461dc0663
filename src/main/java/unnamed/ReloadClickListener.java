/*
 * Refresh-button handler for HtmlModeActivity; each click reloads the page currently shown in the
 * activity's web view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.HtmlModeActivity;

/**
 * 点击刷新按钮的消息处理函数
 */
public final class ReloadClickListener implements View.OnClickListener {
	private HtmlModeActivity activity;
	
	public ReloadClickListener(HtmlModeActivity ctx) {
		activity = ctx;
	}

	public final void onClick(final View view) {
		activity.webView.reload();
	}
}
