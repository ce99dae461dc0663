/*
 * Robolectric tests of the home activity main: its title bar and slide-in menu, the menu rows for
 * logged-out and logged-in sessions, and the Home row. They also cover the exit prompt on back,
 * the handling of a child's result, and restoring the saved login at start. LoginSession.loginStr
 * is static and shared by every test in the run, so each test that sets it clears it again at its
 * end.
 */
package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.LoginSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Issue02ShellTest {

	/**
	 * Clears the login first, so the menu is built for a logged-out session. It then idles the
	 * main looper, so work posted during setup has run before anything is asserted.
	 */
	private main start() {
		LoginSession.loginStr = "";
		main activity = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private String rowTitle(ListView list, int i) {
		return ((ActionItem) list.getAdapter().getItem(i)).title;
	}

	@Test
	public void mainShowsTitleBarAndMenuWithLoginAndHomeRows() {
		main activity = start();
		assertEquals(View.VISIBLE, activity.titlebar.getVisibility());
		assertEquals(activity.getString(R.string.app_name), activity.titleText.getText().toString());
		assertEquals(View.GONE, activity.menuBar.getVisibility());

		activity.btn_menu.performClick();
		assertEquals(View.VISIBLE, activity.menuBar.getVisibility());
		ListView rows = activity.menuBar.menuList;
		assertEquals(2, rows.getAdapter().getCount());
		assertEquals("Log in", rowTitle(rows, 0));
		assertEquals("Home", rowTitle(rows, 1));

		// logged in, the rebuilt menu has no Login row
		LoginSession.loginStr = "abc";
		activity.menuBar.refresh();
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals("Home", rowTitle(rows, 0));
		LoginSession.loginStr = "";
	}

	@Test
	public void homeRowHidesMenuAndReturnsToMain() {
		main activity = start();
		activity.btn_menu.performClick();
		ListView rows = activity.menuBar.menuList;
		// Position 1 is the Home row of the logged-out menu checked in the test above.
		rows.performItemClick(null, 1, 1);
		assertEquals(View.GONE, activity.menuBar.getVisibility());
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// CLEAR_TOP together with SINGLE_TOP returns to the existing main instead of stacking a
		// new one.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
	}

	@Test
	public void backOnRootAsksToExitCancelKeepsOkFinishesAll() {
		main activity = start();
		// A second main instance lets the test check that OK finishes every open main, not just
		// the one that got the key.
		ActivityController<main> other = Robolectric.buildActivity(main.class).setup();

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Exit the app?", shadowOf(dialog).getMessage().toString());
		// Cancel must dismiss the prompt and leave the activity running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertTrue(other.get().isFinishing());
	}

	@Test
	public void loginOrLogoutBelowHomeReloadsHomeAndKeepsIt() {
		main activity = start();
		LoginSession.loginStr = "abc";
		// 60234 is the request code used when starting child screens, as Issue03DataCoreTest
		// checks; result code 1 must reload home and keep it open.
		activity.onActivityResult(60234, 1, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		// With loginStr set, the reloaded menu's first row is Home, because the Login row is gone.
		assertEquals("Home", rowTitle(activity.menuBar.menuList, 0));
		LoginSession.loginStr = "";
	}

	@Test
	public void startRestoresSavedLogin() {
		LoginSession.loginStr = "";
		// Written to the same "login" file and "loginstr" key that RefreshTask reads, before main
		// is built.
		androidx_prefs().edit().putString("loginstr", "saved-login").commit();
		Robolectric.buildActivity(main.class).setup();
		assertEquals("saved-login", LoginSession.loginStr);
		LoginSession.loginStr = "";
	}

	private android.content.SharedPreferences androidx_prefs() {
		return org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}
}
