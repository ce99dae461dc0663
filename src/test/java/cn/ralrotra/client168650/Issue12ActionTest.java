package cn.ralrotra.client168650;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.LoginSession;
import unnamed.PayManager;

/** Issue 12: the action page, the options list, the pay list and the update check. */
@RunWith(RobolectricTestRunner.class)
public class Issue12ActionTest {

	/**
	 * Runs once before any test of the class, so every request below has a server to reach.
	 */
	@BeforeClass
	public static void server() {
		standin.ContentServer.startOnce();
	}

	@After
	public void reset() {
		// LoginSession.loginStr is static. optionRowsDoTheirJobs sets "core:1", and without this
		// reset that login would leak into later tests.
		LoginSession.loginStr = "";
		// The pay result status is static too. payListLeadsToThePayServiceWhichAnswersUnpaid
		// switches it to "9000", and this puts "6001" back.
		PayManager.setResultStatus("6001");
	}

	/**
	 * setup() runs create, start and resume, so the returned activity already has its views
	 * inflated.
	 */
	static <T extends Activity> T open(Class<T> type, ActionItem item) {
		Intent intent = ActionHandler.buildIntent(RuntimeEnvironment.getApplication(), item, false);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Sets only the type and id; every other field keeps its default unless the caller sets it, as
	 * payList does.
	 */
	static ActionItem action(int actionType, int actionId) {
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.actionId = actionId;
		return item;
	}

	/**
	 * Polls at most 500 times with a 10 ms sleep each, about five seconds, and never fails by
	 * itself; a timeout shows up only in the caller's next assertion. The last idle runs anything
	 * posted after the condition turned true.
	 */
	static void settle(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every visible text under the view, in order. */
	static ArrayList<String> texts(View view, ArrayList<String> out) {
		// isShown is false when the view or any ancestor is hidden, so only text a user would see
		// is collected, depth first in child order.
		if (view instanceof TextView && view.isShown())
			out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), out);
		return out;
	}

	/**
	 * Matching finds views whose text contains the string, ignoring case, and the first hit in
	 * tree order is used. get(0) throws when nothing matches.
	 */
	static View withText(Activity a, String text) {
		ArrayList<View> found = new ArrayList<View>();
		a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	@Test
	public void actionPageShowsItsFormRunsButtonsAndSubmits() throws Exception {
		// Action type 15 with id 1501 loads a form page from the server; settle waits for the
		// activity's loaded flag.
		ActionActivity a = open(ActionActivity.class, action(15, 1501));
		settle(() -> a.loaded);
		ArrayList<String> shown = texts(a.contentLayout, new ArrayList<String>());
		assertTrue(shown.contains("Fill in your details and we will call you."));
		assertTrue(shown.contains("Take a photo"));
		assertEquals("Order: blue tea set", a.titleText.getText().toString());
		withText(a, "About the maker").performClick();
		// The click only records the intent, so the detail page is checked by class name without
		// being started.
		assertEquals(PersonDetailPageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		((EditText) a.contentLayout.findViewWithTag("Name")).setText("Ann");
		((EditText) a.contentLayout.findViewWithTag("Phone")).setText("555 1234");
		// Submit asks for confirmation first; the positive button of that alert is what sends the
		// name and phone typed above.
		withText(a, "Submit").performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle(() -> a.loaded);
		assertEquals("Order received", a.titleText.getText().toString());
		assertTrue(texts(a.contentLayout, new ArrayList<String>()).contains("Thank you, Ann. We will call 555 1234 today."));
	}

	@Test
	public void optionRowsDoTheirJobs() throws Exception {
		// Built with no intent, because the options screen needs no ActionItem.
		OptionListActivity a = Robolectric.buildActivity(OptionListActivity.class).setup().get();
		ListView list = a.listView;
		assertEquals(6, list.getAdapter().getCount());
		// Indexed by row; null marks rows that start no screen (2 runs the update check, 4 shows a
		// dialog).
		Class<?>[] screens = { CaptureActivity.class, LocalSettingsActivity.class, null, null, null, PaylistActivity.class };
		LoginSession.loginStr = "core:1";
		for (int i : new int[] { 0, 1, 5 }) {
			// getView builds a fresh row, and performClick fires that row view's own listener, not
			// the list's item listener.
			list.getAdapter().getView(i, null, list).performClick();
			assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		}
		list.getAdapter().getView(2, null, list).performClick();
		// The update check answers on another thread, so this waits for the dialog before reading
		// its message.
		settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
		assertTrue(message, message.contains("1.1") && message.contains("Faster pages and a new pay list."));
		// Clearing the latest dialog keeps the next assertion from passing on the update dialog
		// still held from row 2.
		ShadowAlertDialog.reset();
		list.getAdapter().getView(4, null, list).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void updateCheckWithNoNewerVersionSaysSo() throws Exception {
		// Replaces the server's "update" answer with a failure status and message. The finally
		// block restores the reply optionRowsDoTheirJobs expects (version 1.1).
		standin.ContentServer.put("update", new JSONObject("{\"status\": {\"success\": false, \"message\": \"You have the latest version\"}}"));
		try {
			OptionListActivity a = Robolectric.buildActivity(OptionListActivity.class).setup().get();
			a.listView.getAdapter().getView(2, null, a.listView).performClick();
			settle(() -> ShadowToast.showedToast("You have the latest version"));
			assertTrue(ShadowToast.showedToast("You have the latest version"));
		} finally {
			standin.ContentServer.put("update", new JSONObject("{\"version\": \"1.1\", \"summary\": \"Faster pages and a new pay list.\"}"));
		}
	}

	PaylistActivity payList() {
		// Type 3, id 700, source "3" and uiControl 5 open the pay list as the app would.
		ActionItem item = action(3, 700);
		item.sourceId = "3";
		item.uiControl = 5;
		return open(PaylistActivity.class, item);
	}

	static View payRow(PaylistActivity a, int position) {
		// The pay rows live in a ListView that is the first child of mainview.
		ListView list = (ListView) a.mainview.getChildAt(0);
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void payListLeadsToThePayServiceWhichAnswersUnpaid() throws Exception {
		PackageInfo client = new PackageInfo();
		// Registering a package under this name makes the pay client look installed.
		// payWithoutTheClientOrByCardDoesNotPay skips this and gets pay_client_unavailable.
		client.packageName = "com.alipay.android.app";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(client);
		PaylistActivity a = payList();
		assertEquals("Alipay", ((TextView) payRow(a, 0).findViewById(R.id.row_title)).getText().toString());
		assertEquals("Bank card", ((TextView) payRow(a, 1).findViewById(R.id.row_title)).getText().toString());
		// an order that can't be fetched is not started, and the user is told so
		String server = a.payInfo.server;
		// Pointing the order fetch at "/offline" makes it fail. The old server URL is kept and put
		// back two steps later.
		a.payInfo.server = LoginSession.getServerUrl(a, "") + "/offline";
		payRow(a, 0).performClick();
		settle(() -> a.getString(R.string.pay_start_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(a.getString(R.string.pay_start_failed), ShadowToast.getTextOfLatestToast());
		a.payInfo.server = server;
		payRow(a, 0).performClick();
		settle(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// With the status left at "6001", the pay call ends in a dialog holding the matching
		// message, and the screen stays open.
		assertEquals(a.getString(R.string.alpay_error_6001), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// With "9000" the screen finishes itself, returning result code 5.
		PayManager.setResultStatus("9000");
		payRow(a, 0).performClick();
		settle(() -> a.isFinishing());
		assertEquals(5, shadowOf(a).getResultCode());
	}

	@Test
	public void payWithoutTheClientOrByCardDoesNotPay() throws Exception {
		PaylistActivity a = payList();
		payRow(a, 1).performClick();
		// The card row answers at once with a fixed message (looked up by resource id), with no
		// request.
		assertEquals(a.getString(0x7f07003f), ShadowToast.getTextOfLatestToast());
		payRow(a, 0).performClick();
		// Without the client package installed, the first row ends in a toast instead of a pay
		// call.
		settle(() -> a.getString(R.string.pay_client_unavailable).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(a.getString(R.string.pay_client_unavailable), ShadowToast.getTextOfLatestToast());
	}
}
