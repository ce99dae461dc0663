/*
 * Forward-button handler for HtmlModeActivity; it moves the web view one history step forward and
 * does nothing when there is no forward entry.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.HtmlModeActivity;

/**
 * 点击前进按钮的消息处理函数
 */
public final class ForwardClickListener2 implements View.OnClickListener {
	private HtmlModeActivity activity;
	
	public ForwardClickListener2(HtmlModeActivity a) {
		activity = a;
	}

	public final void onClick(final View view) {
		if (activity.webView.canGoForward()) activity.webView.goForward();
	}
}
