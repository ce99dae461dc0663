/*
 * Drives the web screens through Robolectric against the content server started in setUp: the
 * in-app browser (WebActivity), the HTML-mode screen and the screen opened for action type 21.
 * Each test reaches its screen the way the app does. It hands an ActionItem or page address to
 * ActionHandler, then builds the activity from the intent that was started, so extras and titles
 * come from the real routing code. Dialogs and posted work only take effect once the main looper
 * is idled, which is why clicks are followed by an idle before asserting. Exit requests are caught
 * by a temporary SecurityManager so the JVM keeps running.
 */
package cn.ralrotra.client168650;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.security.Permission;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.HtmlAlertNegativeChromeClient;
import unnamed.LoginSession;
import unnamed.WebAlertChromeClient;

@RunWith(RobolectricTestRunner.class)
public class Issue09WebTest {
	/**
	 * Server root address, recomputed before every test; pages are addressed by appending paths
	 * such as "/web/index.html".
	 */
	String base;

	@Before
	public void setUp() {
		standin.ContentServer.startOnce();
		// An empty path yields the server root itself; the HTML-mode test relies on this when it
		// expects exactly base to be loaded for an empty link.
		base = LoginSession.getServerUrl(Robolectric.setupActivity(Activity.class), "");
	}

	/** Starts what the action runner starts for item, from a plain activity. */
	private <T extends Activity> T open(Class<T> type, ActionItem item) {
		Activity from = Robolectric.setupActivity(Activity.class);
		ActionHandler.handle(from, item);
		// ActionHandler starts the activity from the source activity, so that activity's shadow
		// queue holds the intent; reading it also removes it from the queue.
		Intent started = shadowOf(from).getNextStartedActivity();
		// Fails early if the action was routed to a different screen than the test expects.
		assertEquals(type.getName(), started.getComponent().getClassName());
		// Building from the captured intent gives the target exactly the extras ActionHandler put
		// in.
		return Robolectric.buildActivity(type, started).setup().get();
	}

	private WebActivity openBrowser() {
		Activity from = Robolectric.setupActivity(Activity.class);
		// "News" becomes the toolbar title, as checked in the history test.
		ActionHandler.openWebPage(from, "News", base + "/web/index.html");
		Intent started = shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(WebActivity.class, started).setup().get();
	}

	private static String get(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			// The \A delimiter matches only at the very start of input, so next() returns the
			// whole body as one token.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		}
	}

	private static AlertDialog dialog() {
		// Dialogs shown from posted callbacks appear only after the main looper runs them;
		// ShadowAlertDialog remembers the most recent one, so this returns the newest dialog of
		// the test.
		shadowOf(Looper.getMainLooper()).idle();
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private static void touch(View v) {
		long t = SystemClock.uptimeMillis();
		// A down at (5,5) followed 50 ms later by an up forms one complete tap, dispatched
		// straight to the view's touch handling.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
	}

	/** Runs r and expects it to end the process; the SecurityManager stands in for the exit. */
	private static void expectExit(Runnable r) {
		// checkPermission is left empty so every other permission check passes while this manager
		// is installed; only exit is intercepted.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(Permission p) {
			}

			public void checkExit(int status) {
				// The status goes into the message so the caller can check that exit code 0 was
				// requested.
				throw new SecurityException("exit " + status);
			}
		});
		try {
			r.run();
			// Reached only if r returned normally; AssertionError is not a SecurityException, so
			// it escapes the catch and fails the test.
			throw new AssertionError("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Removed in finally so a failing run does not leave exits blocked for later tests.
			System.setSecurityManager(null);
		}
	}

	@Test
	public void browserOpensServerPageAndToolbarWalksHistory() throws Exception {
		WebActivity web = openBrowser();
		ShadowWebView page = shadowOf(web.webView);
		assertEquals(base + "/web/index.html", page.getLastLoadedUrl());
		assertEquals("News", web.titleText.getText().toString());
		// Fetches the same address over HTTP to prove it really serves the expected page, not only
		// that loadUrl was called with it.
		assertTrue(get(page.getLastLoadedUrl()).contains("<title>Stand-in site</title>"));

		// the web engine records each page it shows
		page.pushEntryToHistory(base + "/web/index.html");
		// Two entries leave the view on news.html with one step back available.
		page.pushEntryToHistory(base + "/web/news.html");
		web.findViewById(R.id.webback).performClick();
		assertEquals(base + "/web/index.html", web.webView.getUrl());
		web.findViewById(R.id.webforward).performClick();
		assertEquals(base + "/web/news.html", web.webView.getUrl());
		web.findViewById(R.id.webreload).performClick();
		assertEquals(1, page.getReloadInvocations());
		// The first click returns to index.html; the second finds no earlier entry and finishes
		// the activity instead.
		web.findViewById(R.id.webback).performClick();
		web.findViewById(R.id.webback).performClick();
		assertTrue(web.isFinishing());
	}

	@Test
	public void touchSwapsToolbarForFloatingButtons() {
		WebActivity web = openBrowser();
		// A tap on the page hides the toolbar row (linear) and brings up the floating buttons.
		touch(web.webView);
		assertEquals(View.GONE, web.findViewById(R.id.linear).getVisibility());
		assertEquals(View.VISIBLE, web.findViewById(R.id.web_float_back).getVisibility());
		// The floating toolbar button undoes the swap and hides itself.
		web.findViewById(R.id.web_float_toolbar).performClick();
		assertEquals(View.VISIBLE, web.findViewById(R.id.linear).getVisibility());
		assertEquals(View.GONE, web.findViewById(R.id.web_float_toolbar).getVisibility());
	}

	@Test
	public void javaScriptAlertShowsDialogAndIsConfirmed() {
		WebActivity web = openBrowser();
		final boolean[] confirmed = new boolean[1];
		// JsResult reports completion through its receiver; the one-element array lets the
		// anonymous class set a flag the test can read.
		JsResult result = new JsResult(new JsResult.ResultReceiver() {
			public void onJsResultComplete(JsResult r) {
				confirmed[0] = true;
			}
		});
		// The chrome client is the one WebActivity installed on its view, taken from the shadow.
		shadowOf(web.webView).getWebChromeClient().onJsAlert(web.webView, "", "Hello", result);
		AlertDialog alert = dialog();
		assertEquals("Hello", shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The button's callback may be posted, so the looper is idled before checking the flag.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(confirmed[0]);

		// the alert clients whose only button is a negative one confirm the alert too
		HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class,
				new Intent().putExtra("url", base + "/web/news.html")).setup().get();
		// Each client is built around a different activity but is driven with the browser's view
		// and the same result object.
		WebChromeClient[] oneButton = { new HtmlAlertNegativeChromeClient(html), new WebAlertChromeClient(web) };
		for (WebChromeClient client : oneButton) {
			// Reset so each client has to complete the result itself.
			confirmed[0] = false;
			client.onJsAlert(web.webView, "", "Hello", result);
			dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// The assertion message names the client that failed.
			assertTrue(client.getClass().getSimpleName(), confirmed[0]);
		}
	}

	@Test
	public void pageBridgeAnswersOnlyTheServersPages() throws Exception {
		WebActivity web = openBrowser();
		// The bridge is registered on the view under the name "zhuievent"; it is fetched from the
		// shadow and called by reflection, as page script would call it.
		Object bridge = shadowOf(web.webView).getJavascriptInterface("zhuievent");
		java.lang.reflect.Method close = bridge.getClass().getMethod("close");
		// Lets invoke succeed even when the bridge's class is not public, where it would otherwise
		// throw IllegalAccessException.
		close.setAccessible(true);
		// A page from another host: close must be ignored.
		web.webView.loadUrl("http://other.example/page.html");
		close.invoke(bridge);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(web.isFinishing());
		// The same call from a server page finishes the activity, so the outcome depends on the
		// currently loaded address.
		web.webView.loadUrl(base + "/web/news.html");
		close.invoke(bridge);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(web.isFinishing());
	}

	@Test
	public void downloadAsksThenOpensWithActionView() {
		WebActivity web = openBrowser();
		String file = base + "/files/notes.zip";
		// Arguments are URL, user agent, content disposition, MIME type and a length of 148; the
		// browser asks before doing anything.
		shadowOf(web.webView).getDownloadListener().onDownloadStart(file, "", "", "application/zip", 148);
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming hands the file to another app through ACTION_VIEW on the same URL.
		Intent view = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(file, view.getDataString());
	}

	@Test
	public void actionLinkRunsItsAction() {
		WebActivity web = openBrowser();
		WebView v = web.webView;
		// A Jump.aspx address carrying ActionType=22 is intercepted (returns true) and run as an
		// action, which here starts the file picker.
		assertTrue(shadowOf(v).getWebViewClient().shouldOverrideUrlLoading(v,
				base + "/Jump.aspx?ActionType=22&ActionID=0&ZID=0&SourceID=0"));
		assertEquals(FileListActivity.class.getName(),
				shadowOf(web).getNextStartedActivity().getComponent().getClassName());
		// Ordinary pages return false so the web view loads them itself.
		assertFalse(shadowOf(v).getWebViewClient().shouldOverrideUrlLoading(v, base + "/web/news.html"));
	}

	@Test
	public void htmlModeLoadsBaseUrlTakesPageTitleAndAsksBeforeExit() {
		ActionItem item = new ActionItem();
		item.actionType = 20;
		item.linkUrl = "";
		HtmlModeActivity html = open(HtmlModeActivity.class, item);
		ShadowWebView page = shadowOf(html.webView);
		assertEquals(base, page.getLastLoadedUrl());
		// Firing onPageFinished by hand is what copies the page title into html_title.
		page.getWebViewClient().onPageFinished(html.webView, base);
		// Robolectric's web view reports the address as the page title
		assertEquals(base, ((TextView) html.findViewById(R.id.html_title)).getText().toString());

		html.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// Negative keeps the screen open, and the result code stays RESULT_CANCELED.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(html).getResultCode());
		assertFalse(html.isFinishing());
		html.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A second back press shows a fresh exit dialog.
		final AlertDialog exit = dialog();
		expectExit(new Runnable() {
			public void run() {
				exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			}
		});
		// Since the exit call threw, finish must already have been called before exit was
		// requested.
		assertTrue(html.isFinishing());
	}

	@Test
	public void htmlModeKeepsFixedTitle() {
		Intent i = new Intent().putExtra("url", base + "/web/news.html");
		HtmlModeActivity html = Robolectric.buildActivity(HtmlModeActivity.class, i).setup().get();
		// Set after setup but before the page finishes, so onPageFinished sees it and keeps
		// "Client 168650" instead of the page title.
		html.settings.fixedTitle = true;
		shadowOf(html.webView).getWebViewClient().onPageFinished(html.webView, base + "/web/news.html");
		assertEquals("Client 168650", ((TextView) html.findViewById(R.id.html_title)).getText().toString());
	}

	@Test
	public void phoneGapShowsPageAndExitDialog() {
		ActionItem item = new ActionItem();
		item.actionType = 21;
		item.linkUrl = base + "/web/phonegap.html";
		PhoneGap gap = open(PhoneGap.class, item);
		// Type 21 loads linkUrl directly.
		assertEquals(item.linkUrl, shadowOf(gap.webView).getLastLoadedUrl());
		gap.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(gap).getResultCode());
		gap.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		final AlertDialog exit = dialog();
		expectExit(new Runnable() {
			public void run() {
				exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
				shadowOf(Looper.getMainLooper()).idle();
			}
		});
		// Unlike HTML mode, this screen sets RESULT_OK before exiting.
		assertEquals(Activity.RESULT_OK, shadowOf(gap).getResultCode());
		assertTrue(gap.isFinishing());
	}
}
