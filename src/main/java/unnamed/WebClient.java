/*
 * Keeps the browser toolbar of a WebActivity in step with its web view. onPageStarted shows the
 * spinner and stop button and hides reload. onPageFinished reverses that, re-enables network
 * images, and sets the back and forward buttons from the web view's history. Visited URLs are
 * pushed to the activity's urlHistory, and each link the page follows goes first through
 * AppHelper.parseAction.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WebActivity;

/**
 * Web client of the in-app browser: toolbar state while loading, visited pages, errors, and
 * links handed to the action parser.
 */
final class WebClient extends WebViewClient {
	private WebActivity activity;

	WebClient(WebActivityLayout webActivityLayout, WebActivity webActivity) {
		super();
		this.activity = webActivity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		WebActivity.getSpinnerView(activity).setVisibility(View.VISIBLE);
		WebActivity.getStopView(activity).setVisibility(View.VISIBLE);
		WebActivity.getReloadButton(activity).setVisibility(View.GONE);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// images were blocked while the text loaded
		view.getSettings().setBlockNetworkImage(false);
		WebActivity.getSpinnerView(activity).setVisibility(View.GONE);
		WebActivity.getStopView(activity).setVisibility(View.GONE);
		WebActivity.getReloadButton(activity).setVisibility(View.VISIBLE);
		WebActivity.getBackButton(activity).setImageResource(
				view.canGoBack() ? R.drawable.web_back : R.drawable.web_back_disabled);
		WebActivity.getForwardButton(activity).setEnabled(view.canGoForward());
		new PageFinishedTracker(activity, url, 0).start(new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// Reloads push nothing, so a reloaded page is not pushed a second time.
		if (!isReload)
			activity.urlHistory.push(url);
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// A page with a certificate error is cancelled rather than loaded.
		handler.cancel();
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		// A load error only shows a long toast with the failure's description.
		Toast.makeText(activity, activity.getString(R.string.WVC_LoadError) + ": " + description,
				Toast.LENGTH_LONG).show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// enabled actions are plain pages the web view loads itself; the rest ran as actions
		ActionInfo action = AppHelper.parseAction(activity, url);
		if (action.enabled)
			return false;
		// A group link keeps its group id in time; Jump.aspx?GID=301 gives time "301" and so runs
		// actionitems:301.
		if (action.type == ActionType.ACTIONGROUP)
			AppHelper.parseAction(activity, "actionitems:" + Integer.parseInt(action.time));
		return true;
	}
}
