package unnamed;

import android.webkit.JavascriptInterface;

import cn.ralrotra.client168650.WebActivity;

/**
 * Object the served pages reach as window.zhuievent: zhuievent.action(link) runs an app action
 * link (action:, Jump.aspx?...), zhuievent.close() closes the browser. Only a page of the app's own
 * server is answered; any other page that the browser shows calls it in vain.
 */
final class JsBridge {
	private WebActivity activity;

	JsBridge(WebActivityLayout webActivityLayout, WebActivity webActivity) {
		this.activity = webActivity;
	}

	@JavascriptInterface
	public void action(final String link) {
		// JavaScript interface calls arrive on a WebView background thread; the work is posted to
		// the UI thread, where getUrl() may be called.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				// The check is made when the posted work runs, so it applies to the page shown at
				// that moment.
				if (served())
					AppHelper.parseAction(activity, link);
			}
		});
	}

	@JavascriptInterface
	public void close() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (served())
					activity.finish();
			}
		});
	}

	/** Whether the page shown now comes from the app's server (called on the UI thread). */
	private boolean served() {
		String page = activity.webView.getUrl();
		// The added "/" keeps a server URL that is a prefix of a longer host name from matching.
		return page != null && page.startsWith(LoginSession.getServerUrl(activity, "") + "/");
	}
}
