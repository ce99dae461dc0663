/*
 * Robolectric tests for CListGridActivity and its image-text subclass CListGridImgTxtActivity,
 * each started from an ActionItem. open builds a screen with setup(), then settle waits in real
 * time for the load thread and the UI work it posts. until waits the same way for any condition.
 * shownDialog and title read the dialogs and cell titles the tests compare. Issue08ArticleTest
 * imports action and shownDialog from here, and the server is started once for the class, in
 * @BeforeClass.
 */
package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.ralrotra.client168650.component.MyGridImageTextItem;
import unnamed.ActionItem;
import unnamed.AsyncImageLoader;
import unnamed.FeedItem2;
import unnamed.ImageItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Issue07GridTest {

	@BeforeClass
	public static void server() {
		standin.ContentServer.startOnce();
	}

	/**
	 * Sets only type and id; server keeps its default unless a test overwrites it, as
	 * loadErrorOffersRetryAndExit does.
	 */
	static ActionItem action(int type, int id) {
		ActionItem item = new ActionItem();
		item.actionType = type;
		item.actionId = id;
		return item;
	}

	static <T extends CListGridActivity> ActivityController<T> open(Class<T> screen, ActionItem item) {
		// InnerMode false, the same as for the standalone list screens.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ActionItem", item)
				.putExtra("InnerMode", false);
		ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
		settle(controller.get());
		return controller;
	}

	/** Lets the load thread finish and the UI take its page (the spinner goes when it is done). */
	static void settle(CListGridActivity a) {
		// Up to 3000 rounds of 10 ms, about 30 seconds. It stops once loading is false and the
		// spinner is closed, because both must hold before the page counts as shown.
		for (int i = 0; i < 3000; i++) {
			java.util.concurrent.locks.LockSupport.parkNanos(10000000L); // real time: SystemClock only moves the shadow clock
			shadowOf(Looper.getMainLooper()).idle();
			if (!a.loading && !a.progressDialog.isShowing())
				break;
		}
		// An idle after the loop runs anything posted in the last round or after the break.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the app's background work and the UI updates it posts run until done holds (bounded). */
	static void until(java.util.function.BooleanSupplier done) {
		// At most 500 rounds, about 5 seconds. Unlike settle it neither idles once more nor fails
		// on timeout, so callers assert for themselves.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			java.util.concurrent.locks.LockSupport.parkNanos(10000000L); // real time: SystemClock only moves the shadow clock
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** The dialog on the screen (the spinner aside). */
	static AlertDialog shownDialog() {
		// Goes through every dialog ever shown and keeps the last one that is still showing and is
		// not a ProgressDialog; returns null when there is none.
		AlertDialog shown = null;
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d.isShowing() && !(d instanceof ProgressDialog))
				shown = (AlertDialog) d;
		return shown;
	}

	static String title(ListAdapter adapter, int i) {
		Object item = adapter.getItem(i);
		// Grid adapters hold either FeedItem2 cells or ImageItem cells, and each has its own title
		// field.
		return item instanceof FeedItem2 ? ((FeedItem2) item).title : ((ImageItem) item).title;
	}

	/** Scrolls the grid to its last cell, as a user's fling does. */
	static void scrollToEnd(CListGridActivity a) {
		// setSelection alone does not move the grid; the layout at its current size applies it,
		// and settle then waits for the page load that reaching the end starts.
		a.gridView.setSelection(a.gridView.getCount() - 1);
		a.gridView.layout(0, 0, a.gridView.getWidth(), a.gridView.getHeight());
		settle(a);
	}

	@Test
	public void imageGridShowsThreeColumnsOfFeedItemsWithPinnedStrip() {
		// Page 1 of action 801 fills 18 cells in three columns.
		CListGridActivity a = open(CListGridActivity.class, action(8, 801)).get();
		assertEquals("Photo grid", a.titleText.getText().toString());
		assertEquals(3, a.gridView.getNumColumns());
		assertEquals(18, a.gridView.getAdapter().getCount());
		assertEquals("Photo 1", title(a.gridView.getAdapter(), 0));
		// the pinned entries go to the strip, the rest to the menu
		assertEquals(View.VISIBLE, a.findViewById(R.id.griddocker).getVisibility());
		// Two entries are pinned to the strip and one, Shop, stays in the menu.
		assertEquals(2, ((GridView) a.findViewById(R.id.gridview)).getAdapter().getCount());
		assertEquals(1, a.pageData.menuItems.size());
		assertEquals("Shop", a.pageData.menuItems.get(0).title);
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() {
		CListGridActivity a = open(CListGridActivity.class, action(8, 801)).get();
		scrollToEnd(a);
		// Page 2 adds 6 cells, so 18 + 6 = 24, and page becomes 2.
		until(() -> a.gridView.getAdapter().getCount() == 24);
		assertEquals(2, a.page);
		assertEquals(24, a.gridView.getAdapter().getCount());
		assertEquals("Photo 24", title(a.gridView.getAdapter(), 23));
	}

	@Test
	public void feedCellRunsItsDefaultAction() {
		CListGridActivity a = open(CListGridActivity.class, action(8, 801)).get();
		// getChildAt works here because setup has laid the grid out. Cell 0's default action opens
		// ContentShowActivity for action 401.
		a.gridView.getChildAt(0).performClick();
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(ContentShowActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(401, ((ActionItem) started.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void imageItemCellReloadsTheGridForIt() {
		CListGridActivity a = open(CListGridActivity.class, action(8, 802)).get();
		// Action 802's grid holds ImageItem cells, 7 in all.
		assertEquals(7, a.gridView.getAdapter().getCount());
		a.gridView.getChildAt(2).performClick(); // Red tulips
		settle(a);
		// Clicking an ImageItem cell reloads the grid for that item, giving 2 cells and putting
		// page back to 1.
		until(() -> a.gridView.getAdapter().getCount() == 2);
		assertEquals(2, a.gridView.getAdapter().getCount());
		assertEquals("Yellow tulips", title(a.gridView.getAdapter(), 1));
		assertEquals(1, a.page);
	}

	@Test
	public void pinnedStripAndMenuSwitchTheActionAndReload() {
		CListGridActivity a = open(CListGridActivity.class, action(8, 801)).get();
		GridView strip = (GridView) a.findViewById(R.id.gridview);
		// Strip cell 1 switches actionItem to 802 and reloads, which also changes the title to
		// that action's.
		strip.getAdapter().getView(1, null, strip).findViewById(R.id.nameView).performClick();
		settle(a);
		assertEquals(802, a.actionItem.actionId);
		assertEquals("Flowers", a.titleText.getText().toString());
		assertEquals("Red roses", title(a.gridView.getAdapter(), 0));

		a.btn_menu.performClick();
		assertEquals(View.VISIBLE, a.menuBar.getVisibility());
		// A touch down on the grid hides the open menu.
		a.gridView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, a.menuBar.getVisibility());
	}

	@Test
	public void loadErrorOffersRetryAndExit() {
		ActionItem unreachable = action(8, 801);
		unreachable.server = "http://127.0.0.1:9";
		// The test expects every load from this address to fail, so the error dialog with Retry is
		// showing once open returns.
		CListGridActivity a = open(CListGridActivity.class, unreachable).get();
		AlertDialog error = shownDialog();
		assertEquals("Retry", error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(a);
		AlertDialog again = shownDialog();
		// Retry loads again and fails again, and the failure shows a new dialog rather than
		// reusing the old one; its negative button finishes the screen.
		assertTrue(again != error && again.isShowing());
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void failedStatusShowsItsActionsAndReload() {
		// Action 803 returns a failed status. The dialog title is the status message, and its rows
		// are the server's actions followed by Retry.
		CListGridActivity a = open(CListGridActivity.class, action(8, 803)).get();
		AlertDialog menu = shownDialog();
		assertEquals("This grid is closed today", shadowOf(menu).getTitle().toString());
		ListAdapter rows = menu.getListView().getAdapter();
		assertEquals("Open the shop", rows.getItem(0).toString());
		assertEquals("Retry", rows.getItem(1).toString());
		// Item 0 runs the shop action, which starts the image-text grid.
		shadowOf(menu).clickOnItem(0);
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(CListGridImgTxtActivity.class.getName(), started.getComponent().getClassName());
		// Retry reloads, and the repeated failure shows a fresh dialog.
		shadowOf(menu).clickOnItem(1);
		settle(a);
		assertTrue(shownDialog() != menu);
	}

	@Test
	public void titleAndMenuComeBackOnResume() {
		ActivityController<CListGridActivity> c = open(CListGridActivity.class, action(8, 801));
		// The title is overwritten, and the test expects resume to set it again from the loaded
		// page.
		c.get().titleText.setText("other");
		c.pause().resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Photo grid", c.get().titleText.getText().toString());
	}

	@Test
	public void imageTextGridShowsLargeAndSmallCellsWithPrices() {
		// The image-text grid uses 2 columns and shows 6 cells on page 1.
		CListGridImgTxtActivity a = open(CListGridImgTxtActivity.class, action(9, 901)).get();
		assertEquals(2, a.gridView.getNumColumns());
		ListAdapter cells = a.gridView.getAdapter();
		assertEquals(6, cells.getCount());
		// the large cell shows its style's own picture
		final String[] asked = new String[1];
		// This loader only records the requested URL instead of fetching anything; it must be in
		// place before getView runs.
		a.imageDownload = new AsyncImageLoader() {
			public void loadImage(Context ctx, String url, ImageView view, Bitmap b, int w, int h, String key, int flags) {
				asked[0] = url;
			}
		};
		((FeedItem2) cells.getItem(0)).style.detail.image = "big_cup.png";
		// Cell 0 is built fresh after its style's detail image is set, so the request reflects
		// that image as the U= parameter.
		View large = cells.getView(0, null, a.gridView);
		assertTrue(asked[0], asked[0].contains("U=big_cup.png"));
		assertEquals("¥10", ((TextView) large.findViewById(R.id.price)).getText().toString());
		TextView old = (TextView) large.findViewById(R.id.oldprice);
		assertEquals("¥15", old.getText().toString());
		// The old price carries the strike-through paint flag.
		assertTrue((old.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
		assertEquals("New", ((TextView) large.findViewById(R.id.title_button)).getText().toString());
		// Cell 2 is a small cell, built as a MyGridImageTextItem.
		MyGridImageTextItem small = (MyGridImageTextItem) cells.getView(2, null, a.gridView);
		assertEquals("Vase", small.titleView.getText().toString());
		// the image-text grid pages as the image grid does
		scrollToEnd(a);
		assertEquals(2, a.page);
		assertEquals(10, a.gridView.getAdapter().getCount());
	}
}
