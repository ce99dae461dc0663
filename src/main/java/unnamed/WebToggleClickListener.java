/*
 * On a click of the bottom floating button, hides both floating buttons and shows the toolbar
 * again, undoing what WebLayoutTouchListener does on each WebView touch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.WebActivity;

final class WebToggleClickListener implements View.OnClickListener {

	private WebActivityLayout webActivityLayout;

	WebToggleClickListener(WebActivityLayout webActivityLayout,
			WebActivity webActivity) {
		super();
		this.webActivityLayout = webActivityLayout;

	}

	public final void onClick(View view) {
		WebActivity.getTopFloatButton(this.webActivityLayout.activity)
				.setVisibility(View.GONE);
		WebActivity.getBottomFloatButton(this.webActivityLayout.activity).setVisibility(
				View.GONE);
		WebActivity.getToolbarLayout(this.webActivityLayout.activity).setVisibility(
				View.VISIBLE);
	}
}
