/*
 * Stops the loading page by reaching the web view through webActivityLayout.activity, so the
 * layout's activity must be set before the first click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.WebActivity;

/**
 * Toolbar stop button: stops the page that is loading.
 */
final class WebStopClickListener implements View.OnClickListener {
	private WebActivityLayout webActivityLayout;

	WebStopClickListener(WebActivityLayout webActivityLayout, WebActivity webActivity) {
		this.webActivityLayout = webActivityLayout;
	}

	public final void onClick(View v) {
		this.webActivityLayout.activity.webView.stopLoading();
	}
}
