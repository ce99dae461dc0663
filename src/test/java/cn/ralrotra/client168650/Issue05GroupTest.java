/*
 * Robolectric tests for ContentActivityGroup, the tabbed screen that is opened from a home row
 * with several actions or from a group link in a module page. openGroup walks the real path: it
 * builds the home activity, clicks a row and replays the intent home started into a new group.
 * drag sends raw touch events to the group's static mainView, and slide reads how far the content
 * has moved by taking its left margin. Every test builds its own group, and they reuse
 * Issue04ModulePageTest to find blocks, open pages and wait for background work.
 */
package cn.ralrotra.client168650;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client168650.modulepage.ModulePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Issue05GroupTest {

	@Before
	public void server() {
		// Called before every test in this class, because the home page, the tabs and the linked
		// pages all load their data from this server.
		standin.ContentServer.startOnce();
	}

	/** Taps the home row with several actions and opens the group it asks for. */
	static ContentActivityGroup openGroup() {
		// setup() runs create, start and resume, so the home page has been built before its blocks
		// are searched.
		main home = Robolectric.buildActivity(main.class).setup().get();
		ViewGroup page = Issue04ModulePageTest.home(home);
		ListView rows = (ListView) Issue04ModulePageTest.blocks(page, "ImagetxtSummary").get(0).findViewById(R.id.mp_list_view);
		// Building row 1 straight from the adapter and clicking it runs that row's own click
		// handling without scrolling or laying out the list.
		rows.getAdapter().getView(1, null, rows).performClick();
		// The intent home started is read back and passed to buildActivity, so the group gets
		// exactly the extras home put on it.
		Intent intent = shadowOf(home).getNextStartedActivity();
		ContentActivityGroup group = Robolectric.buildActivity(ContentActivityGroup.class, intent).setup().get();
		// Runs whatever setup posted to the main looper before the caller starts inspecting the
		// group.
		shadowOf(Looper.getMainLooper()).idle();
		return group;
	}

	/**
	 * Sends a down at x=10, then moves 40 px and 20 ms apart until x reaches 10 + dx. For example,
	 * dx=120 gives moves at 50, 90 and 130.
	 */
	static void drag(ContentActivityGroup group, int dx, boolean release) {
		View touch = ContentActivityGroup.mainView;
		long t = SystemClock.uptimeMillis();
		touch.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		// x is updated inside the event argument, and Math.min clamps the last step, so the final
		// move always lands exactly on 10 + dx.
		for (int x = 10; x < 10 + dx; )
			touch.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, x = Math.min(x + 40, 10 + dx), 300, 0));
		// Without the up the gesture stays in progress, so a test can read the margin while the
		// finger is still down.
		if (release)
			touch.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10 + dx, 300, 0));
	}

	/**
	 * 0 means the slide is closed; a positive value is how many pixels the content is pushed
	 * right.
	 */
	static int slide(ContentActivityGroup group) {
		return ((RelativeLayout.LayoutParams) group.findViewById(R.id.slide_main_layout).getLayoutParams()).leftMargin;
	}

	@Test
	public void severalActionsOpenTheGroupWithTabsTitledFromTheActions() {
		ContentActivityGroup group = openGroup();
		// There are two tabs, one per action of the clicked row's feed item, and their labels come
		// from the action titles.
		assertEquals(2, group.bottomBar.getChildCount());
		assertEquals(group.feedItem.actions.size(), group.chapterItems.length);
		assertEquals("Web page", group.chapterItems[0].label.getText().toString());
		assertEquals("Second page", group.chapterItems[1].label.getText().toString());
		// Tabs are local activities keyed "tab0", "tab1", and so on; each page embedded in the
		// group gets InnerMode true.
		ModulePageActivity first = (ModulePageActivity) group.getLocalActivityManager().getActivity("tab0");
		assertTrue(first.getIntent().getBooleanExtra("InnerMode", false));
		// Only the selected tab's window is kept in mainLayout.
		assertEquals(1, group.mainLayout.getChildCount());
	}

	@Test
	public void anActionGroupLinkOpensTheGroupWithItsItemsAndAnUntitledTab() {
		ModulePageActivity page = Issue04ModulePageTest.page(2);
		android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.webView);
		// The link is handed to the page's WebViewClient only after its HTML has been loaded.
		Issue04ModulePageTest.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1/Jump.aspx?GID=401");
		Issue04ModulePageTest.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		ContentActivityGroup group = Robolectric.buildActivity(ContentActivityGroup.class, shadowOf(page).getNextStartedActivity()).setup().get();
		assertEquals("Guide", group.chapterItems[0].label.getText().toString());
		// The second item has no title, so its tab falls back to the untitled_tab string.
		assertEquals(group.getString(R.string.untitled_tab), group.chapterItems[1].label.getText().toString());
	}

	@Test
	public void tappingATabShowsItsScreenAndMarksIt() {
		ContentActivityGroup group = openGroup();
		// Clicking tab 1 sets selectedIndex, recolours both labels and makes tab 1's decor view
		// the only child of mainLayout.
		group.chapterItems[1].performClick();
		assertEquals(1, group.selectedIndex);
		int selected = group.getResources().getColor(R.color.tab_selected);
		assertEquals(selected, group.chapterItems[1].label.getCurrentTextColor());
		assertEquals(group.getResources().getColor(R.color.tab_label_normal), group.chapterItems[0].label.getCurrentTextColor());
		ModulePageActivity second = (ModulePageActivity) group.getLocalActivityManager().getActivity("tab1");
		assertEquals(second.getWindow().getDecorView(), group.mainLayout.getChildAt(0));
		assertEquals(4, second.getIntent().getIntExtra("DynaID", 0));
	}

	@Test
	public void rightImageTogglesTheMenuLeftImageCloses() {
		ContentActivityGroup group = openGroup();
		// rightImage switches the static menuBar between VISIBLE and GONE; leftImage finishes the
		// group.
		group.rightImage.performClick();
		assertEquals(View.VISIBLE, ContentActivityGroup.menuBar.getVisibility());
		group.rightImage.performClick();
		assertEquals(View.GONE, ContentActivityGroup.menuBar.getVisibility());
		group.leftImage.performClick();
		assertTrue(group.isFinishing());
	}

	@Test
	public void swipeRightClosesAndAShortDragSnapsBack() {
		ContentActivityGroup group = openGroup();
		// A released 60 px drag is too short to close the group, so the slide animates back to 0,
		// and waitFor lets that animation run.
		drag(group, 60, true);
		Issue04ModulePageTest.waitFor(() -> slide(group) == 0);
		assertFalse(group.isFinishing());
		// A release past the menu width plus 40 px finishes the group instead of snapping back.
		drag(group, group.findViewById(R.id.slide_menu_layout).getLayoutParams().width + 40, true);
		assertTrue(group.isFinishing());
	}

	@Test
	public void backWithTheSlideOpenClosesTheSlide() {
		ContentActivityGroup group = openGroup();
		// The menu layout's width is the furthest the slide can open.
		int width = group.findViewById(R.id.slide_menu_layout).getLayoutParams().width;
		// the slide follows the finger step by step
		drag(group, 120, false);
		// The drag stops at x=130 from a start of 10, so the margin follows the finger exactly to
		// 120.
		assertEquals(120, slide(group));
		drag(group, width + 40, false);
		// Dragging past the width leaves the margin at the width, so the slide is clamped there.
		assertEquals(width, slide(group));
		// Back returns true, meaning it was consumed: with the slide open it animates shut instead
		// of finishing the group.
		assertTrue(group.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Issue04ModulePageTest.waitFor(() -> slide(group) == 0);
		assertFalse(group.isFinishing());
	}
}
