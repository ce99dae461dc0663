/*
 * Back button of the browser's title bar: a tap finishes the layout's activity, and the
 * WebActivity argument is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.WebActivity;

/**
 * Title-bar back button of the browser: closes it.
 */
final class LeftButtonClickListener implements View.OnClickListener {
	private WebActivityLayout webActivityLayout;

	LeftButtonClickListener(WebActivityLayout webActivityLayout, WebActivity webActivity) {
		this.webActivityLayout = webActivityLayout;
	}

	public final void onClick(View v) {
		this.webActivityLayout.activity.finish();
	}
}
