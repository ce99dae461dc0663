/*
 * Web view client for HtmlModeActivity. It cancels pages with SSL errors, posts load errors as
 * toasts, and records visited URLs in the activity's history. After each page load it unblocks
 * images, updates the title, syncs cookies and starts a PageFinishedTracker. Link clicks go
 * through AppHelper.parseAction first.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client168650.HtmlModeActivity;
import cn.ralrotra.client168650.R;

/**
 * 浏览器向导
 */
public final class HtmlWebViewClient extends WebViewClient {
	final HtmlModeActivity activity;
	
	public HtmlWebViewClient(HtmlModeActivity ctx) {
		activity = ctx;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
	        // 证书无效时拒绝加载
	        handler.cancel();
	}

	@Override
	public final void onReceivedError(final WebView v, final int errorCode, final String description, final String failingUrl) {
		// 无法加载页面时的消息处理机制
		activity.handler.post(new ErrorToastRunnable(this, description));
	}

	@Override
	public final void doUpdateVisitedHistory (WebView view, String url, boolean isReload) {
		// A URL is left out only when it both contains Jump.aspx? and starts with the server URL;
		// other Jump.aspx? pages are still pushed.
		if (url.indexOf("Jump.aspx?") < 0 || !url.startsWith(LoginSession.getServerUrl(view.getContext(), ""))) 
		activity.history.push(new TextFlag(url, false, true));
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		// 页面加载完成，显示图片
		view.getSettings().setBlockNetworkImage(false);
		// 显示活动标题
		if (!activity.settings.fixedTitle){
			if (view.getTitle() != null) activity.setTitle(Html.fromHtml(view.getTitle()));
			else activity.setTitle(R.string.app_name);
			activity.pageTitle = view.getTitle();
		}
		// 同步cookie
		CookieSyncManager.getInstance().sync();
		new PageFinishedTracker(activity, url, 0).start(new Object[0]);
		super.onPageFinished(view, url);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		ActionInfo action = AppHelper.parseAction(activity, url);
		
		// Only enabled actions return false and load in the web view. An action group parses its
		// id from the time field and runs actionitems:<id> instead.
		if (action.enabled) {
			super.shouldOverrideUrlLoading(view, url);
			return false;
		} else if (action.type == ActionType.ACTIONGROUP) {
			int gid = Integer.parseInt(action.time);
			AppHelper.parseAction(activity, "actionitems:" + gid);
			return true;
		} else return true;
	}
}
