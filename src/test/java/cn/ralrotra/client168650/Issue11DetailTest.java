/*
 * Checks the commodity, person and post detail screens against the content server, including their
 * error dialogs. open builds the launch intent with ActionHandler.buildIntent from an action type,
 * id and server, then starts the activity, which loads its data in the background. settle then
 * idles the main looper until a text view fills or a dialog appears. Clicks on rows and buttons
 * are checked through started. It pops the next started intent and returns the title of the
 * ActionItem carried in its "ActionItem" extra.
 */
package cn.ralrotra.client168650;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.ActionHandler;
import unnamed.ActionItem;

/** Issue 11: the commodity, person and post pages, loaded from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class Issue11DetailTest {

	@BeforeClass
	public static void server() {
		// Runs once for the class, before any test.
		standin.ContentServer.startOnce();
	}

	static <T extends Activity> T open(Class<T> type, int actionType, int actionId, String server) {
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.actionId = actionId;
		// With an empty server the screens load from the default server;
		// failedLoadOffersRetryAndClose passes another address here to make the load fail.
		item.server = server;
		Intent intent = ActionHandler.buildIntent(RuntimeEnvironment.getApplication(), item, false);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	static void settle(BooleanSupplier done) throws Exception {
		// Up to 500 rounds of 10 ms, about 5 s; the condition is checked before each idle, and on
		// timeout the loop just ends, leaving the following asserts to fail.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One last idle runs anything posted by the round that met the condition.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The title of the action the screen started last was opened with. */
	static String started(Activity a, Class<?> screen) {
		// Pops the intent, so consecutive calls read consecutive launches.
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return ((ActionItem) intent.getSerializableExtra("ActionItem")).title;
	}

	@Test
	public void commodityPageShowsTheItemAndRunsItsActions() throws Exception {
		CommodityDetailPageActivity a = open(CommodityDetailPageActivity.class, 10, 1001, "");
		// The title is filled only after the background load finishes, so its text serves as the
		// loaded signal.
		settle(() -> text(a, R.id.cd_title).length() > 0);
		assertEquals("Blue tea set", text(a, R.id.cd_title));
		assertEquals("Price: 39.00", text(a, R.id.cd_text1));
		assertEquals("Was 59.00", text(a, R.id.cd_text3));
		assertEquals("Spring offer: free delivery", text(a, R.id.cd_text4));
		assertEquals("Sold: 128", text(a, R.id.cd_text5));
		assertEquals("Ships in two days", text(a, R.id.cd_text6));
		assertEquals("Read the reviews", text(a, R.id.cd_second_row_text));
		assertEquals("Made by Lin's studio", text(a, R.id.cd_info_text1));
		assertEquals("Tea set", a.titleText.getText().toString());
		// Item 1001 has three pictures, shown in the grid and passed on to the album below.
		assertEquals(3, ((android.widget.GridView) a.findViewById(R.id.cd_grid)).getAdapter().getCount());

		a.findViewById(R.id.cd_cover).performClick();
		Intent album = shadowOf(a).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(3, album.getStringArrayExtra("piclist").length);
		a.findViewById(R.id.cd_top_row).performClick();
		// Each clickable area opens the screen for its own action; started checks that screen and
		// reads the action's title.
		assertEquals("Order now", started(a, ActionActivity.class));
		a.findViewById(R.id.cd_second_row).performClick();
		assertEquals("Reviews", started(a, WeiboDetailPageActivity.class));
		a.findViewById(R.id.cd_info_layout).performClick();
		assertEquals("The maker", started(a, PersonDetailPageActivity.class));
		a.findViewById(R.id.cd_second_icon_text).performClick();
		assertEquals("Ask", started(a, ActionActivity.class));

		// an item without pictures shows its text
		CommodityDetailPageActivity card = open(CommodityDetailPageActivity.class, 10, 1002, "");
		settle(() -> text(card, R.id.cd_title).length() > 0);
		assertEquals("Price: 20.00", text(card, R.id.cd_text1));
	}

	@Test
	public void personPageShowsProfileStatsAndRelatedItems() throws Exception {
		PersonDetailPageActivity a = open(PersonDetailPageActivity.class, 13, 1301, "");
		settle(() -> text(a, R.id.pd_name).length() > 0);
		assertEquals("Lin Mei", text(a, R.id.pd_name));
		assertEquals("Blue and white, every day", text(a, R.id.pd_signature));
		assertEquals("340", text(a, R.id.pd_stat2_count));
		assertEquals("Posts", text(a, R.id.pd_stat3_label));
		assertEquals("Follow", text(a, R.id.pd_primary));
		assertEquals("Message", text(a, R.id.pd_secondary));

		ListView related = (ListView) a.findViewById(R.id.pd_related);
		// Two related posts: row 0 has an image, and row 1 quotes another post.
		assertEquals(2, related.getAdapter().getCount());
		View row = related.getAdapter().getView(0, null, related);
		assertEquals("New glaze test", ((TextView) row.findViewById(R.id.row_title)).getText().toString());
		// Tapping the arrow opens the picture preview with the row's image address.
		row.findViewById(R.id.fr_arrow).performClick();
		Intent preview = shadowOf(a).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), preview.getComponent().getClassName());
		assertTrue(preview.getStringExtra("SourceID").endsWith("/img/glaze.png"));
		View quoted = related.getAdapter().getView(1, null, related);
		// Label and count are joined with no separator.
		assertEquals("Comments9", ((TextView) quoted.findViewById(R.id.fr_comments)).getText().toString());
		a.findViewById(R.id.pd_more).performClick();
		assertEquals("All posts", started(a, WeiboDetailPageActivity.class));
	}

	@Test
	public void postPageShowsThePostAndPagesItsForwardsAndComments() throws Exception {
		WeiboDetailPageActivity a = open(WeiboDetailPageActivity.class, 14, 1401, "");
		settle(() -> text(a, R.id.wb_user).length() > 0);
		assertEquals("Lin Mei", text(a, R.id.wb_user));
		assertEquals("Old Town Market", text(a, R.id.wb_forward_user));
		assertEquals(View.VISIBLE, a.findViewById(R.id.wb_forward_image).getVisibility());
		assertEquals("Reposts:7", text(a, R.id.wb_forward_tab));
		ListView list = (ListView) a.findViewById(R.id.wb_list);
		// Three forwards plus a trailing "Load more" row make four.
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Ann", row(list, 0));

		// Clicking the last row (position 3) fetches the next page; the list grows to six entries
		// plus "Load more".
		list.performItemClick(null, 3, 3);
		settle(() -> list.getAdapter().getCount() == 7);
		assertEquals("Gus", row(list, 3));
		assertEquals("Load more", row(list, 6));

		// Switching tabs swaps the list to the comment rows, which page the same way.
		a.findViewById(R.id.wb_comment_tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Dan", row(list, 0));
		list.performItemClick(null, 3, 3);
		settle(() -> list.getAdapter().getCount() == 7);
		assertEquals("Kim", row(list, 3));

		a.findViewById(R.id.wb_forward_tab).performClick();
		// The forwards' second page is still there after switching back, with no wait for a
		// reload.
		assertEquals("Gus", row(list, 3));
		a.findViewById(R.id.wb_comment_button).performClick();
		assertEquals("Comment", started(a, ActionActivity.class));
	}

	@Test
	public void commentTabOfAPostWithoutCommentsShowsNoForwards() throws Exception {
		WeiboDetailPageActivity a = open(WeiboDetailPageActivity.class, 14, 1402, "");
		settle(() -> text(a, R.id.wb_user).length() > 0);
		ListView list = (ListView) a.findViewById(R.id.wb_list);
		assertEquals("Ann", row(list, 0));
		a.findViewById(R.id.wb_comment_tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Post 1402 has no comments; the comment tab then leaves the list without an adapter
		// rather than keeping the forwards.
		assertEquals(null, list.getAdapter());
	}

	static String row(ListView list, int position) {
		// Every row layout used here shows its name in rr_name.
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.rr_name)).getText().toString();
	}

	@Test
	public void failedLoadOffersRetryAndClose() throws Exception {
		// The same server with a path that does not exist, so the load fails.
		String nowhere = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/nowhere";
		PersonDetailPageActivity a = open(PersonDetailPageActivity.class, 13, 1301, nowhere);
		settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Retry", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		assertEquals("Close", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// Clears the remembered dialog so settle waits for the one the retry produces, not the old
		// one.
		ShadowAlertDialog.reset();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Close on the second failure finishes the screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void failedStatusShowsItsActionsAndRetry() throws Exception {
		// Item 1099 makes the server report a failed status whose dialog lists actions as items,
		// with Retry among them.
		CommodityDetailPageActivity a = open(CommodityDetailPageActivity.class, 10, 1099, "");
		settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("See the maker", dialog.getItems()[0].toString());
		assertEquals("Retry", dialog.getItems()[2].toString());
		// Items from the status dialog run their actions like any other click.
		dialog.clickOnItem(0);
		assertEquals("See the maker", started(a, PersonDetailPageActivity.class));
		ShadowAlertDialog.reset();
		// The old shadow is still used after the reset; item 2 retries, and the new dialog shows
		// the load ran again.
		dialog.clickOnItem(2);
		settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
