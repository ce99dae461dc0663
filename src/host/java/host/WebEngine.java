package host;

import android.app.Activity;
import android.os.Environment;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's web engine and media storage, played by the host (areas 09 and 10): Robolectric's
 * WebView loads nothing and its MediaPlayer knows no media. Here a web view's page is fetched over
 * HTTP when the app loads it (or goes back, forward, reloads), entered in its history and reported
 * to the app's web clients; a page that the app hands over as data (loadDataWithBaseURL) is shown
 * as it came, at its base address, and reported the same way; a page that is not HTML or a picture
 * is handed to the download listener, a failed one to onReceivedError. The screen shows a page's
 * title or first text, its text, colours and text zoom, its links and alert buttons; the command
 * `link TEXT` follows a link (resolved against the page's address, through the app's
 * shouldOverrideUrlLoading) or presses an alert button (the app's onJsAlert); `touch #id` puts a
 * finger down and up on a view. Media files are fetched to learn their length (WAV).
 */
final class WebEngine {
	/**
	 * All maps have weak keys, so web views of destroyed activities drop out. loaded holds the
	 * last loadUrl handled, shown the getUrl already handled, reloads the reload count seen, pages
	 * the page text or a placeholder, at the address shown and used for links, given the last data
	 * load handled.
	 */
	private static final Map<WebView, String> loaded = new WeakHashMap<WebView, String>();
	private static final Map<WebView, String> shown = new WeakHashMap<WebView, String>();
	private static final Map<WebView, Integer> reloads = new WeakHashMap<WebView, Integer>();
	private static final Map<WebView, String> pages = new WeakHashMap<WebView, String>();
	private static final Map<WebView, String> at = new WeakHashMap<WebView, String>();
	private static final Map<WebView, ShadowWebView.LoadDataWithBaseURL> given = new WeakHashMap<WebView, ShadowWebView.LoadDataWithBaseURL>();
	/**
	 * LINK matches only a double-quoted href as the first attribute. ALERT matches only an alert
	 * with one single-quoted literal.
	 */
	private static final Pattern LINK = Pattern.compile("<a href=\"([^\"]*)\"[^>]*>(.*?)</a>", Pattern.DOTALL);
	private static final Pattern ALERT = Pattern.compile("<button onclick=\"alert\\('([^']*)'\\)\">([^<]*)</button>");

	/** The device has storage, plays the media files it can fetch, and its web engine is up (its cookie sync manager can be had). */
	static void start() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CookieSyncManager.createInstance(RuntimeEnvironment.getApplication());
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			try {
				byte[] wav = fetch((String) org.robolectric.util.ReflectionHelpers.getField(source, "dataSource"));
				// The WAV byte rate is little-endian at offset 28, and the samples follow a
				// 44-byte header. A file of 88244 bytes at 88200 bytes/s lasts
				// (88244-44)*1000/88200 = 1000 ms; it is prepared after 500 ms. A fetch or parse
				// failure gives null.
				int byteRate = (wav[28] & 255) | (wav[29] & 255) << 8 | (wav[30] & 255) << 16 | (wav[31] & 255) << 24;
				return new ShadowMediaPlayer.MediaInfo((int) ((wav.length - 44) * 1000L / byteRate), 500);
			} catch (Exception e) {
				return null;
			}
		});
	}

	/** Shows what the visible web views of activity were asked to show; true when one changed. */
	static boolean load(Activity activity) {
		WebView web = find(activity.getWindow().getDecorView());
		if (web == null)
			return false;
		ShadowWebView s = shadowOf(web);
		ShadowWebView.LoadDataWithBaseURL data = s.getLastLoadDataWithBaseURL();
		// Compared by identity: each data load is handled once, and a new call gives a new object.
		if (data != null && data != given.get(web)) {
			given.put(web, data);
			String page = data.baseUrl == null || data.baseUrl.isEmpty() ? "about:blank" : data.baseUrl;
			pages.put(web, data.data);
			// The current getUrl is recorded so the next round does not take it as a move.
			shown.put(web, web.getUrl());
			at.put(web, page);
			report(web, s, page, false);
			return true;
		}
		String url = s.getLastLoadedUrl();
		boolean visit = url != null && !url.equals(loaded.get(web));
		// moved means getUrl changed without a new loadUrl (back or forward). A reload counts only
		// from the second round on, since the first round only records the count.
		boolean moved = !visit && web.getUrl() != null && !web.getUrl().equals(shown.get(web));
		boolean reload = reloads.containsKey(web) && s.getReloadInvocations() != reloads.get(web);
		reloads.put(web, s.getReloadInvocations());
		if (!visit && !moved && !reload)
			return false;
		loaded.put(web, url);
		String page = visit ? url : web.getUrl();
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(page).openConnection();
			String type = String.valueOf(c.getContentType());
			if (c.getResponseCode() >= 400)
				throw new IOException("HTTP " + c.getResponseCode());
			// A missing content type reads "null", so it goes to the download listener.
			if (!type.startsWith("text/html") && !type.startsWith("image/")) {
				// a download leaves the page as it was
				shown.put(web, page);
				if (s.getDownloadListener() != null)
					s.getDownloadListener().onDownloadStart(page, "", "", type, c.getContentLength());
				return true;
			}
			InputStream in = c.getInputStream();
			pages.put(web, type.startsWith("text/html") ? new String(in.readAllBytes(), "UTF-8") : "(picture)");
			in.close();
			// Only a new visit enters the history; back, forward and reload do not.
			if (visit)
				s.pushEntryToHistory(page);
			shown.put(web, page);
			at.put(web, page);
			report(web, s, page, visit);
		} catch (IOException e) {
			shown.put(web, page);
			at.put(web, page);
			pages.put(web, "(failed: " + e.getMessage() + ")");
			if (s.getWebViewClient() != null)
				s.getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, e.getMessage(), page);
		}
		return true;
	}

	/** Tells the app's web clients that page was loaded (and visited: entered in the history). */
	private static void report(WebView web, ShadowWebView s, String page, boolean visit) {
		WebViewClient client = s.getWebViewClient();
		if (client != null) {
			// Order: started, history, progress 100, finished.
			client.onPageStarted(web, page, null);
			if (visit)
				client.doUpdateVisitedHistory(web, page, false);
		}
		if (s.getWebChromeClient() != null)
			s.getWebChromeClient().onProgressChanged(web, 100);
		if (client != null)
			client.onPageFinished(web, page);
	}

	/** The page of a web view on the screen: its address, title or first text, text, look, links and alert buttons. */
	static void print(String tag, WebView web) {
		String html = pages.containsKey(web) ? pages.get(web) : "(not loaded)";
		Matcher title = Pattern.compile("<title>([^<]*)</title>").matcher(html);
		String[] lines = text(html).split("\\s*\n\\s*");
		boolean titled = title.find();
		System.out.println("  " + tag + "<web page> " + at.get(web) + "  " + (titled ? title.group(1) : lines[0]));
		// Without a title, the first line serves as the heading and is not repeated.
		for (int i = titled ? 0 : 1; i < lines.length; i++)
			System.out.println("      " + lines[i]);
		Matcher colours = Pattern.compile("body\\{([^}]*)\\}").matcher(html);
		if (colours.find())
			System.out.println("      colours: " + colours.group(1));
		if (web.getSettings().getTextZoom() != 100)
			System.out.println("      text zoom: " + web.getSettings().getTextZoom() + "%");
		for (Matcher m = LINK.matcher(html); m.find();)
			System.out.println("      link: " + name(m));
		for (Matcher m = ALERT.matcher(html); m.find();)
			System.out.println("      button: " + m.group(2));
	}

	/** Follows the link, or presses the alert button, named text on the page of activity. */
	static void link(Activity activity, String text) throws Exception {
		WebView web = find(activity.getWindow().getDecorView());
		String html = web == null ? null : pages.get(web);
		if (html == null)
			throw new IllegalArgumentException("no web page");
		ShadowWebView s = shadowOf(web);
		for (Matcher m = ALERT.matcher(html); m.find();)
			if (m.group(2).contains(text)) {
				JsResult result = new JsResult(new JsResult.ResultReceiver() {
					public void onJsResultComplete(JsResult r) {
						System.out.println("== page script: the alert returned");
					}
				});
				if (s.getWebChromeClient() == null || !s.getWebChromeClient().onJsAlert(web, web.getUrl(), m.group(1), result))
					System.out.println("== page alert (no app dialog): " + m.group(1));
				return;
			}
		for (Matcher m = LINK.matcher(html); m.find();)
			if (name(m).contains(text)) {
				// the address as the page's reader takes it, a relative one against the page's address
				String href = m.group(1).replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<")
						.replace("&gt;", ">").replace("&amp;", "&");
				if (!href.matches("[a-zA-Z][a-zA-Z0-9+.-]*:.*"))
					href = new URL(new URL(at.get(web)), href).toString();
				// Only calls with no arguments, "javascript:name.method()", reach the bridge;
				// getMethod finds public methods only.
				Matcher js = Pattern.compile("javascript:(\\w+)\\.(\\w+)\\(\\)").matcher(href);
				if (js.matches()) {
					Object bridge = s.getJavascriptInterface(js.group(1));
					// the page reaches the bridge's public methods, whatever the class's own access
					java.lang.reflect.Method call = bridge.getClass().getMethod(js.group(2));
					call.setAccessible(true);
					call.invoke(bridge);
				} else if (s.getWebViewClient() == null || !s.getWebViewClient().shouldOverrideUrlLoading(web, href)) {
					web.loadUrl(href);
				}
				return;
			}
		throw new IllegalArgumentException("no link or button " + text);
	}

	/** The text a reader of the page sees: no head, styles or scripts, pictures left out. */
	private static String text(String html) {
		// (?is) ignores case and lets the dot cross lines; \1 closes the same tag that opened.
		html = html.replaceAll("(?is)<(head|style|script)\\b.*?</\\1>", "");
		// U+FFFC stands for a picture and U+00A0 for a no-break space; both become spaces.
		return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().replace('\uFFFC', ' ').replace('\u00A0', ' ').trim();
	}

	/** A link's name: its text, or its address when it has none (a picture). */
	private static String name(Matcher link) {
		String name = text(link.group(2));
		return name.isEmpty() ? link.group(1) : name;
	}

	/** A finger down and up on view (a tap that is not a click). */
	static void touch(View view) {
		long t = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 80, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
	}

	private static WebView find(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return null;
		if (view instanceof WebView)
			return (WebView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				WebView web = find(((ViewGroup) view).getChildAt(i));
				if (web != null)
					return web;
			}
		return null;
	}

	private static byte[] fetch(String url) throws IOException {
		InputStream in = new URL(url).openStream();
		try {
			return in.readAllBytes();
		} finally {
			in.close();
		}
	}
}
