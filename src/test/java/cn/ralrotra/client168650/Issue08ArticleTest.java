/*
 * Robolectric tests for ContentShowActivity, the article screen, opened with an action of type 4
 * and the article's action id. open runs setup, and settle waits until isLoading is false and the
 * spinner is closed. page reads the last HTML given to the WebView, and link passes a URL to the
 * WebView's client as a tapped link would. The tests cover the built HTML, the link:, action: and
 * img: schemes, back navigation, the options menu, failed loads and the title coming back on
 * resume.
 */
package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.ListAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

import java.util.function.BooleanSupplier;

import unnamed.ActionItem;

import static cn.ralrotra.client168650.Issue07GridTest.action;
import static cn.ralrotra.client168650.Issue07GridTest.shownDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Issue08ArticleTest {

	@BeforeClass
	public static void server() {
		standin.ContentServer.startOnce();
	}

	static ActivityController<ContentShowActivity> open(int actionId) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentShowActivity.class)
				.putExtra("ActionItem", action(4, actionId)).putExtra("InnerMode", false);
		ActivityController<ContentShowActivity> controller = Robolectric.buildActivity(ContentShowActivity.class, intent).setup();
		settle(controller.get());
		return controller;
	}

	static void settle(final ContentShowActivity a) {
		// Both must hold: isLoading false and the progress dialog closed.
		until(() -> !a.isLoading && !a.progressDialog.isShowing());
	}

	static void until(BooleanSupplier done) {
		// 3000 rounds of 10 ms, about 30 seconds; a timeout does not fail here, and callers check
		// the state themselves.
		for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
			java.util.concurrent.locks.LockSupport.parkNanos(10000000L); // real time: SystemClock only moves the shadow clock
			shadowOf(Looper.getMainLooper()).idle();
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	static ShadowWebView.LoadDataWithBaseURL page(ContentShowActivity a) {
		// Returns the data and base URL of the last loadDataWithBaseURL call, or null before the
		// first load.
		return shadowOf(a.webView).getLastLoadDataWithBaseURL();
	}

	static void link(ContentShowActivity a, String url) {
		// true means the activity handled the link itself rather than letting the WebView
		// navigate, and settle then waits for any load it started.
		assertTrue(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, url));
		settle(a);
	}

	@Test
	public void articleShowsHeaderBodyActionsAndTitle() {
		ContentShowActivity a = open(401).get();
		String html = page(a).data;
		// The HTML is built from the article's parts: the title, a Source:: line, and the body
		// with spaces as &nbsp; and line ends as <br/>.
		assertTrue(html.contains("Spring in the valley"));
		assertTrue(html.contains("Source::Valley Post"));
		assertTrue(html.contains("The&nbsp;valley&nbsp;wakes&nbsp;up&nbsp;in&nbsp;May.<br/>"));
		// pictures come through the server's resize service
		assertTrue(html.contains("<img src=\"http://127.0.0.1:8168/utility/ImageShow.ashx?LimitWidth="));
		// Links inside the article become link: URLs that the activity handles itself.
		assertTrue(html.contains("<a href=\"link:p2\">"));
		assertEquals("Spring in the valley", a.titleText.getText().toString());
		// the options entry (101) comes first, then the page's own actions
		assertEquals(101, ((ActionItem) a.actionItems.get(0)).type);
		assertEquals("Photo grid", ((ActionItem) a.actionItems.get(1)).title);
	}

	@Test
	public void serverHtmlIsShownAsItCame() {
		ContentShowActivity a = open(402).get();
		// For 402 the server sends ready HTML, which is loaded unchanged with the article's URL as
		// base.
		assertEquals("http://127.0.0.1:8168/m/news402", page(a).baseUrl);
		assertTrue(page(a).data.startsWith("<html><body><h3>Shop news</h3>"));
		assertEquals("Shop news", a.titleText.getText().toString());
	}

	@Test
	public void linkOpensAPageHereAndBackReturns() {
		ContentShowActivity a = open(401).get();
		// A link: URL loads the linked page in the same WebView.
		link(a, "link:p2");
		assertTrue(page(a).data.contains("Page two"));
		// The first back reloads the previous page instead of finishing the screen; the second
		// back, with no page left to return to, finishes it.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		until(() -> page(a).data.contains("Spring in the valley"));
		assertTrue(page(a).data.contains("Spring in the valley"));
		assertFalse(a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(a.isFinishing());
	}

	@Test
	public void actionAndImageLinksOpenTheirScreens() {
		ContentShowActivity a = open(401).get();
		// The action: link's ActionType and ActionID become an ActionItem, and type 8 starts the
		// grid screen.
		link(a, "action:ActionType=8&ActionID=801");
		Intent grid = shadowOf(a).getNextStartedActivity();
		assertEquals(CListGridActivity.class.getName(), grid.getComponent().getClassName());
		assertEquals(801, ((ActionItem) grid.getSerializableExtra("ActionItem")).actionId);
		// An img: link opens the image viewer with the URL after the prefix as SourceID.
		link(a, "img:http://127.0.0.1:8168/files/valley.png");
		assertEquals("http://127.0.0.1:8168/files/valley.png", shadowOf(a).getNextStartedActivity().getStringExtra("SourceID"));
	}

	@Test
	public void optionsMenuSetsNightModeAndTextSize() {
		ContentShowActivity a = open(401).get();
		RoboMenu menu = new RoboMenu(a);
		a.onCreateOptionsMenu(menu);
		// The menu holds 5 entries; entry 1 toggles night mode and entry 0 opens the text sizes.
		assertEquals(5, menu.size());
		assertEquals("Night mode", menu.getItem(1).getTitle().toString());
		((RoboMenuItem) menu.getItem(1)).click();
		// Night mode reloads the page with a black background and renames the entry Day mode.
		until(() -> page(a).data.contains("background:#000000"));
		assertEquals("Day mode", menu.getItem(1).getTitle().toString());
		assertTrue(page(a).data.contains("background:#000000"));

		((RoboMenuItem) menu.getItem(0)).click();
		AlertDialog sizes = shownDialog();
		// Choosing size entry 2 sets the text zoom to 130 and closes the dialog.
		shadowOf(sizes).clickOnItem(2);
		assertEquals(130, a.webView.getSettings().getTextZoom());
		assertFalse(sizes.isShowing());
	}

	@Test
	public void failedLoadShowsActionsAndRetryLoadsAgain() {
		ContentShowActivity a = open(403).get();
		// Action 403 fails with a status message, which becomes the dialog title above the
		// server's actions and Retry.
		AlertDialog failed = shownDialog();
		assertEquals("This article was withdrawn", shadowOf(failed).getTitle().toString());
		ListAdapter rows = failed.getListView().getAdapter();
		assertEquals("Open the shop", rows.getItem(0).toString());
		assertEquals("Retry", rows.getItem(1).toString());
		// Retry loads again, and the repeated failure shows a new dialog.
		shadowOf(failed).clickOnItem(1);
		settle(a);
		assertTrue(shownDialog() != failed);
	}

	@Test
	public void titleAndMenuComeBackOnResume() {
		ActivityController<ContentShowActivity> c = open(401);
		// The title is overwritten, and the test expects resume to restore it from the article.
		c.get().titleText.setText("other");
		c.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Spring in the valley", c.get().titleText.getText().toString());
	}
}
