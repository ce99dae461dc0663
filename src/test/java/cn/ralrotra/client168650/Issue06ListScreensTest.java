/*
 * Robolectric tests for the list screens CListActivity, CListFullActivity and
 * CListGalleryActivity, each started from an ActionItem extra. created builds a screen only as far
 * as create, and open takes it on to visible. waitFor alternates idling the main looper with short
 * sleeps, so the screens' load threads can finish and post their results. row and text read cells
 * straight from an adapter. The counts, titles and texts the tests check are what the content
 * server returns for the action ids used here.
 */
package cn.ralrotra.client168650;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import cn.ralrotra.client168650.component.MyGallery;
import unnamed.FeedItem2;
import unnamed.ActionItem;
import unnamed.LoginSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Issue06ListScreensTest {

	@Before
	public void setUp() {
		standin.ContentServer.startOnce();
		// loginStr is static and shared by every test, so it is reset here before each test; the
		// menu counts below include a Login row.
		LoginSession.loginStr = "";
	}

	private static <T extends Activity> T open(Class<T> screen, int actionType, int actionId, String server) {
		// Continues the lifecycle from created through start, postCreate, resume and visible, so
		// the screen ends up as a user would see it.
		return created(screen, actionType, actionId, server).start().postCreate(null).resume().visible().get();
	}

	/** The screen just created, before the main looper has run what the load posted. */
	private static <T extends Activity> ActivityController<T> created(Class<T> screen, int actionType, int actionId, String server) {
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.actionId = actionId;
		item.server = server;
		// InnerMode is false here, unlike a page embedded in a group tab, which gets true.
		Intent intent = new Intent().putExtra("ActionItem", item).putExtra("InnerMode", false);
		return Robolectric.buildActivity(screen, intent).create();
	}

	/** Runs the main looper until cond holds, waiting (bounded) for the load threads. */
	private static void waitFor(BooleanSupplier cond) throws InterruptedException {
		// Up to 1200 rounds of 25 ms, about 30 seconds, and each round idles the main looper so
		// that posted results are applied.
		for (int i = 0; i < 1200 && !cond.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(25);
		}
		// One last idle, then the assertion, so a timeout fails the test here and not at a later,
		// less clear check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(cond.getAsBoolean());
	}

	/** Lays the screen out, as a frame on the device would. */
	private static void layout(Activity a) {
		// setSelection only takes effect at layout, so the tests call this after it to make the
		// list or gallery reach its end and start loading the next page. The 480 by 800 exact size
		// is just a fixed frame for that pass.
		View decor = a.getWindow().getDecorView();
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
	}

	private static View row(Adapter adapter, int position) {
		// A null convertView and a null parent give a fresh row on every call, so clicks go to
		// that row's own listeners.
		return adapter.getView(position, null, null);
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static CListActivity newsList() throws InterruptedException {
		final CListActivity a = open(CListActivity.class, 1, 601, "");
		// While loading, the list holds only the wait row (count 1), so loading false with count
		// above 1 means the first page is in.
		waitFor(() -> !a.loading && a.listView.getCount() > 1);
		return a;
	}

	@Test
	public void listShowsWaitRowThenFirstPageWithTitleAndMenu() throws Exception {
		ActivityController<CListActivity> screen = created(CListActivity.class, 1, 601, "");
		CListActivity a = screen.get();
		// Right after create, before the looper runs, row 0 is the wait row.
		assertEquals("Please wait…", text(row(a.listView.getAdapter(), 0), R.id.loadingtext));
		screen.start().postCreate(null).resume().visible();
		waitFor(() -> !a.loading && a.listView.getCount() > 1);
		// 50 rows of page 1 and the "more" footer
		assertEquals(51, a.listView.getCount());
		assertEquals("News 1", text(row(a.listView.getAdapter(), 0), R.id.eventTitle));
		assertEquals("More…", text(row(a.listView.getAdapter(), 50), R.id.content_list_loadmore));
		// The title comes from the loaded page, not from the intent.
		assertEquals("News", a.titleText.getText().toString());
		// Login row, the 4 unpinned menu items, Home row
		assertEquals(6, a.menuBar.menuList.getCount());
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPage() throws Exception {
		CListActivity a = newsList();
		// Position 50 is the More footer. Selecting it and laying out loads page 2 and drops the
		// footer: the 50 rows of page 1 plus 5 from page 2 give 55.
		a.listView.setSelection(50);
		layout(a);
		waitFor(() -> a.pageNumber == 2 && !a.loading);
		assertEquals(55, a.listView.getCount());
		assertEquals("News 55", text(row(a.listView.getAdapter(), 54), R.id.eventTitle));
	}

	@Test
	public void pinnedItemReloadsTheListForIt() throws Exception {
		CListActivity a = newsList();
		GridView strip = (GridView) a.findViewById(R.id.gridview);
		assertEquals(View.VISIBLE, a.findViewById(R.id.griddocker).getVisibility());
		// The three pinned entries go into the strip above the list.
		assertEquals(3, strip.getAdapter().getCount());
		// Clicking the name in strip cell 1 reloads the list for that entry, giving 3 Sports rows,
		// and records index 1 as selected.
		row(strip.getAdapter(), 1).findViewById(R.id.nameView).performClick();
		waitFor(() -> !a.loading && a.listView.getCount() == 3);
		assertEquals("Sports", a.titleText.getText().toString());
		assertEquals("Match 1", text(row(a.listView.getAdapter(), 0), R.id.eventTitle));
		assertEquals(1, CListActivity.getSelectedIndex(a));
	}

	@Test
	public void rowTapRunsItsDefaultActionAndResultsAreHandled() throws Exception {
		CListActivity a = newsList();
		// Tapping row 0 runs its default action, which starts CListFullActivity for a result with
		// request code 60234 and action 606.
		row(a.listView.getAdapter(), 0).performClick();
		ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(CListFullActivity.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(60234, started.requestCode);
		assertEquals(606, ((ActionItem) started.intent.getSerializableExtra("ActionItem")).actionId);

		// Result code 8 sends the user home. It starts main with RELOAD true and CLEAR_TOP with
		// SINGLE_TOP, so an existing home activity is reused.
		shadowOf(a).receiveResult(started.intent, 8, null);
		Intent home = shadowOf(a).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue(home.getBooleanExtra("RELOAD", false));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		// Result code 6 makes this screen finish with result code 2.
		shadowOf(a).receiveResult(started.intent, 6, null);
		assertTrue(a.isFinishing());
		assertEquals(2, shadowOf(a).getResultCode());
	}

	@Test
	public void failedStatusOffersServerActionsRefreshAndCancel() throws Exception {
		// Action 604 comes back with a failed status. The dialog lists the server's actions, then
		// Refresh and Cancel, and the list shows the status message as a tip row.
		CListActivity a = open(CListActivity.class, 1, 604, "");
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		Adapter options = dialog.getListView().getAdapter();
		assertEquals(3, options.getCount());
		assertEquals("Open news", options.getItem(0).toString());
		assertEquals("Refresh", options.getItem(1).toString());
		assertEquals("Cancel", options.getItem(2).toString());
		assertEquals("This list is closed", text(row(a.listView.getAdapter(), 0), R.id.listTip));
		// Choosing Refresh (item 1) loads again, and because the status fails again a new dialog
		// replaces the old one.
		shadowOf(dialog).clickOnItem(1);
		waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void exceptionOffersRetryAndExit() throws Exception {
		// Requests under /offline fail, and the exception dialog's message carries the 404.
		CListActivity a = open(CListActivity.class, 1, 601, LoginSession.getServerUrl(RuntimeEnvironment.getApplication(), "") + "/offline");
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(dialog).getMessage().toString().contains("404"));
		// The positive button retries, and its failure brings a second dialog; that dialog's
		// negative button finishes the screen.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void menuButtonTogglesTheMenuTouchHidesItBackFinishes() throws Exception {
		CListActivity a = newsList();
		a.btn_menu.performClick();
		assertEquals(View.VISIBLE, a.menuBar.getVisibility());
		// A touch down on the title bar hides the open menu.
		a.titlebar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		assertEquals(View.GONE, a.menuBar.getVisibility());
		// btn_left finishes the screen.
		a.btn_left.performClick();
		assertTrue(a.isFinishing());
	}

	@Test
	public void fullListShowsRichRowsActionsImagesAndLoadsMoreFromTheFooter() throws Exception {
		// Action 606 on the full list gives 4 rows: two event rows, a full-view row and the
		// footer.
		CListFullActivity a = open(CListFullActivity.class, 6, 606, "");
		waitFor(() -> !a.loading && a.listView.getCount() > 1);
		Adapter rows = a.listView.getAdapter();
		assertEquals(4, rows.getCount());
		View event = row(rows, 0);
		assertEquals("Open news", text(event, R.id.eventButton));
		// a full view of type 1 is shown as the event row too
		((FeedItem2) rows.getItem(1)).fullView.type = 1;
		assertEquals("Event with more actions", text(row(rows, 1), R.id.eventTitle));
		// Image 3 of an event row opens ImageViewerActivity with the event's id, e1, as SourceID.
		event.findViewById(R.id.eventImage3).performClick();
		Intent viewer = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals("e1", viewer.getStringExtra("SourceID"));
		// An event button on a row with several actions opens a chooser listing 3 entries.
		row(rows, 1).findViewById(R.id.eventButton).performClick();
		assertEquals(3, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
		assertEquals("Full title", text(row(rows, 2), R.id.titleText));
		// Login, News, Home
		assertEquals(3, a.menuBar.menuList.getCount());

		// Tapping the footer row loads page 2 directly, with no scrolling needed, and the count
		// goes from 4 to 7.
		row(rows, 3).performClick();
		waitFor(() -> a.pageNumber == 2 && !a.loading);
		assertEquals(7, a.listView.getCount());
		assertEquals("Event 5", text(row(a.listView.getAdapter(), 4), R.id.eventTitle));
	}

	@Test
	public void galleryLoadsMoreAtTheLastItemAndAnImageTapReloadsWithItsValue() throws Exception {
		// Stopping after create lets the test see that the progress dialog is already shown during
		// loading and is closed once the items arrive.
		ActivityController<CListGalleryActivity> screen = created(CListGalleryActivity.class, 7, 611, "");
		CListGalleryActivity a = screen.get();
		assertTrue(a.progressDialog.isShowing());
		screen.start().postCreate(null).resume().visible();
		waitFor(() -> !a.loading && CListGalleryActivity.getItems(a).size() == 3);
		assertFalse(a.progressDialog.isShowing());
		MyGallery gallery = CListGalleryActivity.getGallery(a);
		assertEquals("Banner offer", text(row(gallery.getAdapter(), 0), R.id.banner_title));
		assertEquals(View.VISIBLE, a.findViewById(R.id.griddocker).getVisibility());
		// Selecting the last of the 3 items and laying out loads page 2, and 3 + 3 gives 6 items.
		gallery.setSelection(2);
		layout(a);
		waitFor(() -> a.pageNumber == 2 && !a.loading);
		assertEquals(6, gallery.getAdapter().getCount());

		// For action 612 the gallery keeps two hidden items. Tapping image 0 reloads the gallery
		// with that item's extraParams, giving a single page of 2 items.
		CListGalleryActivity p = open(CListGalleryActivity.class, 7, 612, "");
		waitFor(() -> !p.loading && CListGalleryActivity.getHiddenItems(p).size() == 2);
		row(CListGalleryActivity.getGallery(p).getAdapter(), 0).performClick();
		waitFor(() -> !p.loading && p.totalPages == 1);
		assertEquals("&Word=Sea", p.selectedItem.extraParams);
		assertEquals(2, CListGalleryActivity.getGallery(p).getAdapter().getCount());
	}
}
