package unnamed;

import android.view.View;

import cn.ralrotra.client168650.WebActivity;

/**
 * Title-bar menu button of the browser: shows or hides its menu bar.
 */
final class WebMenuClickListener implements View.OnClickListener {
	private WebActivityLayout webActivityLayout;

	WebMenuClickListener(WebActivityLayout webActivityLayout, WebActivity webActivity) {
		this.webActivityLayout = webActivityLayout;
	}

	public final void onClick(View v) {
		// The layout's activity must be set before the first click.
		this.webActivityLayout.activity.menuBar.toggle();
	}
}
