package unnamed;

import android.webkit.JavascriptInterface;

import cn.ralrotra.client168650.WebActivity;

/**
 * Object the served pages reach as window.zhuievent: zhuievent.action(link) runs an app action
 * link (action:, Jump.aspx?...), zhuievent.close() closes the browser.
 */
final class JsBridge {
	private WebActivity activity;

	JsBridge(WebActivityLayout webActivityLayout, WebActivity webActivity) {
		this.activity = webActivity;
	}

	@JavascriptInterface
	public void action(final String link) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				AppHelper.parseAction(activity, link);
			}
		});
	}

	@JavascriptInterface
	public void close() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				activity.finish();
			}
		});
	}
}
