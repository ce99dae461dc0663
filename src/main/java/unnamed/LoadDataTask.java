/*
 * Posted to the activity's handler by HtmlLoader once the element markup is built. It blocks
 * network images, then loads ContentShowActivity.getPageHtml into the WebView with an empty base
 * URL and swallows any exception.
 */
package unnamed;

import android.webkit.WebView;

import cn.ralrotra.client168650.ContentShowActivity;

final class LoadDataTask implements Runnable {
    private HtmlLoader loader;
    LoadDataTask(HtmlLoader htmlloader) {
        loader = htmlloader;
    }

    public final void run() {
        try {
            loader.activity.webView.getSettings().setBlockNetworkImage(true);
            AppHelper.log("AppDebug", "ReadyLoadData");
            WebView webview = loader.activity.webView;
            String s = ContentShowActivity.getPageHtml(loader.activity);
            webview.loadDataWithBaseURL("", s, "text/html", "utf-8", "");
            AppHelper.log("AppDebug", "StartLoadData");
        } catch (Exception exception) {
            return;
        }
    }
}
