/*
 * Robolectric tests of module pages built from ContentServer replies. They cover the home page's
 * blocks, the dot carousel, and what a tap on one-action or several-action items opens. They also
 * cover search, HTML pages whose links go through parseAction, the retry and quit dialog after a
 * failed load, and how a module page handles each child result code. Pages fill in the background,
 * so waitFor idles and polls until a condition holds.
 */
package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client168650.modulepage.ModulePageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Issue04ModulePageTest {

	@Before
	public void server() {
		standin.ContentServer.startOnce();
	}

	static void waitFor(BooleanSupplier done) {
		// Up to 400 rounds of 25 ms, about 10 s, idling the main looper each round so background
		// results reach the views.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				return;
			}
		}
		// Checked once more after the loop, so a timeout fails the test here.
		assertTrue(done.getAsBoolean());
	}

	static ViewGroup home(android.app.Activity a) {
		ViewGroup page = (ViewGroup) a.findViewById(R.id.modulepagelayout_main);
		waitFor(() -> page.getChildCount() > 0);
		return page;
	}

	/** The blocks of the page whose class is named kind. */
	static ArrayList<View> blocks(ViewGroup page, String kind) {
		ArrayList<View> found = new ArrayList<View>();
		// Matches the exact simple class name, so a subclass of a kind is not counted.
		for (int i = 0; i < page.getChildCount(); i++)
			if (page.getChildAt(i).getClass().getSimpleName().equals(kind))
				found.add(page.getChildAt(i));
		return found;
	}

	static ModulePageActivity page(int dynaId) {
		Intent intent = new Intent().putExtra("DynaID", dynaId);
		return Robolectric.buildActivity(ModulePageActivity.class, intent).setup().get();
	}

	@Test
	public void homeShowsOneBlockOfEachType() {
		ViewGroup page = home(Robolectric.buildActivity(main.class).setup().get());
		for (String kind : new String[] { "CarouselsAuto", "CarouselsManual", "SingleCarousels_Dot", "Channelnavigate_H",
				"Channelnavigate_V", "ImagetxtSummary", "ImageLink", "ImageTitle", "TextLink", "Jigsaw", "Search" })
			assertTrue(kind, blocks(page, kind).size() > 0);
		// A TextLabel sits as the first child of some block rather than as a block itself, so it
		// is looked for one level down.
		boolean label = false, wall = false;
		for (int i = 0; i < page.getChildCount(); i++) {
			String name = page.getChildAt(i).getClass().getSimpleName();
			wall |= name.equals("WeiboWall");
			if (page.getChildAt(i) instanceof ViewGroup && ((ViewGroup) page.getChildAt(i)).getChildCount() > 0)
				label |= ((ViewGroup) page.getChildAt(i)).getChildAt(0).getClass().getSimpleName().equals("TextLabel");
		}
		assertTrue(label && wall);
		ListView wallRows = (ListView) page.findViewById(R.id.list);
		// The wall's list shows four rows from the server's data.
		assertEquals(4, wallRows.getAdapter().getCount());
	}

	@Test
	public void dotCarouselStepsAndDotsFollow() {
		ViewGroup page = home(Robolectric.buildActivity(main.class).setup().get());
		AdapterView<?> gallery = (AdapterView<?>) blocks(page, "SingleCarousels_Dot").get(0).findViewById(R.id.mp_gallery);
		assertEquals(0, gallery.getSelectedItemPosition());
		// The carousel advances to position 1 by itself within waitFor's time.
		waitFor(() -> gallery.getSelectedItemPosition() == 1);
	}

	@Test
	public void itemWithOneActionOpensItsScreenWithSeveralTheGroup() {
		main home = Robolectric.buildActivity(main.class).setup().get();
		ViewGroup page = home(home);
		blocks(page, "ImageLink").get(0).performClick();
		Intent one = shadowOf(home).getNextStartedActivity();
		assertEquals(ModulePageActivity.class.getName(), one.getComponent().getClassName());
		// An item with a single action runs that action, here opening module page 2.
		assertEquals(2, one.getIntExtra("DynaID", 0));

		ListView rows = (ListView) blocks(page, "ImagetxtSummary").get(0).findViewById(R.id.mp_list_view);
		// The row is built straight from the adapter and clicked; this row has several actions, so
		// the group screen opens with the item as mitem.
		rows.getAdapter().getView(1, null, rows).performClick();
		Intent group = shadowOf(home).getNextStartedActivity();
		assertEquals(ContentActivityGroup.class.getName(), group.getComponent().getClassName());
		assertNotNull(group.getSerializableExtra("mitem"));
	}

	@Test
	public void searchRunsTheSearchActionWithTheWordAndEmptyWordIsHarmless() {
		main home = Robolectric.buildActivity(main.class).setup().get();
		ViewGroup page = home(home);
		View search = blocks(page, "Search").get(0);
		((EditText) search.findViewById(R.id.mp_search_text)).setText("tea cup");
		search.findViewById(R.id.mp_search_button).performClick();
		Intent found = shadowOf(home).getNextStartedActivity();
		// The word reaches ActionParam form-encoded, with the space as '+'.
		assertTrue(found.getStringExtra("ActionParam"), found.getStringExtra("ActionParam").contains("tea+cup"));

		((EditText) search.findViewById(R.id.mp_search_text)).setText("");
		search.findViewById(R.id.mp_search_button).performClick();
		// An empty word only has to run without an exception; nothing is asserted.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void htmlPageLoadsItsHtmlAndLinksRunThroughParseAction() {
		ModulePageActivity a = page(2);
		WebView web = (WebView) a.findViewById(R.id.webView);
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertEquals(View.VISIBLE, web.getVisibility());
		// The HTML is loaded with a base URL and holds a Jump.aspx link.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Jump.aspx"));
		// A Jump.aspx link with ActionType and ActionID runs as an action, so the web view must
		// not load it, and module page 1 opens instead.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
				"http://127.0.0.1/Jump.aspx?ActionType=2&ActionID=1"));
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(1, next.getIntExtra("DynaID", 0));
	}

	@Test
	public void loadFailureOffersRetryWhichLoadsAgainAndQuit() {
		// Page 99 fails to load, which brings up the retry dialog.
		ModulePageActivity a = page(99);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.tryagain), first.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A ProgressDialog is also an AlertDialog, so the retry's loading dialog is skipped until
		// the next failure dialog shows.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != first
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		// The negative button quits, finishing the page.
		second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void childResultsExitReloadPassUpAndGoHome() {
		ModulePageActivity a = page(1);
		ViewGroup page = home(a);
		// Result code 2 reloads the page, and the test waits for its blocks again.
		shadowOf(a).callOnActivityResult(60234, 2, null);
		waitFor(() -> page.getChildCount() > 0);

		// Result 7 goes home through main with CLEAR_TOP; result 8 starts an intent carrying
		// RELOAD.
		shadowOf(a).callOnActivityResult(60234, 7, null);
		Intent home = shadowOf(a).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		shadowOf(a).callOnActivityResult(60234, 8, null);
		assertTrue(shadowOf(a).getNextStartedActivity().getBooleanExtra("RELOAD", false));

		// Result 6 finishes this page and passes result code 2 up to its parent.
		shadowOf(a).callOnActivityResult(60234, 6, null);
		assertEquals(2, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
		ModulePageActivity b = page(1);
		// Result 1 finishes a module page, whereas main stays open on the same result in
		// Issue02ShellTest.
		shadowOf(b).callOnActivityResult(60234, 1, null);
		assertTrue(b.isFinishing());
	}
}
