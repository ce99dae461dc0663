package cn.ralrotra.client168650;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginSession;

@RunWith(RobolectricTestRunner.class)
public class Issue13AccountsTest {

	@Before
	public void setUp() {
		// Runs before each test, so the server is reachable whichever test runs first.
		standin.ContentServer.startOnce();
		LoginSession.loginStr = "";
	}

	/** Types into the given fields, taps the submit view and waits for the reply to land. */
	static void submit(Activity a, int button, Object... idsAndTexts) {
		for (int i = 0; i < idsAndTexts.length; i += 2) {
			((EditText) a.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
		}
		// Clearing earlier toasts keeps waitFor from stopping at once on a toast left by a
		// previous step.
		ShadowToast.reset();
		a.findViewById(button).performClick();
		waitFor(a);
	}

	/** Waits until the activity finishes or a toast shows (bounded). */
	static void waitFor(Activity a) {
		// Up to 100 rounds of 50 ms, about five seconds. It sleeps before idling so a reply posted
		// from the request thread gets run. An interrupt ends the wait early, with no failure.
		for (int i = 0; i < 100 && !a.isFinishing() && ShadowToast.getLatestToast() == null; i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				return;
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static SharedPreferences login(Activity a) {
		// Mode 0 is MODE_PRIVATE; "login" is the file where the screens keep loginstr and
		// username.
		return a.getSharedPreferences("login", 0);
	}

	static <T extends Activity> T start(Class<T> c) {
		return Robolectric.buildActivity(c).setup().get();
	}

	/** Logs in through the login screen; returns the finished activity. */
	static LoginActivity logIn(String name, String password) {
		LoginActivity a = start(LoginActivity.class);
		// The fields are filled with the user name and password, then btnLogin is tapped.
		submit(a, R.id.btnLogin, R.id.input_username, name, R.id.input_password, password);
		return a;
	}

	@Test
	public void loginWithRightPasswordSavesSession() {
		LoginActivity a = logIn("alice", "alice123");
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertFalse(LoginSession.loginStr.equals(""));
		// The saved copy must equal the in-memory session string, not just be non-empty.
		assertEquals(LoginSession.loginStr, login(a).getString("loginstr", ""));
		assertEquals("alice", login(a).getString("username", ""));
	}

	@Test
	public void loginWithWrongPasswordShowsServerMessage() {
		LoginActivity a = logIn("alice", "wrong");
		assertFalse(a.isFinishing());
		assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
		assertEquals("", login(a).getString("loginstr", ""));
	}

	@Test
	public void emptyRequiredFieldsAreRefused() {
		LoginActivity a = start(LoginActivity.class);
		// A password of a single space counts as empty. Both forms here are refused without
		// finishing and without any toast.
		submit(a, R.id.btnLogin, R.id.input_username, "alice", R.id.input_password, " ");
		RegActivity r = start(RegActivity.class);
		submit(r, R.id.reg_submit, R.id.reg_name, "", R.id.reg_password, "pw", R.id.reg_email, "x@y.z");
		assertFalse(a.isFinishing() || r.isFinishing());
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void registerNewNameThenTakenName() {
		RegActivity a = start(RegActivity.class);
		// Registration accepts a phone in place of an email; the second attempt sends neither.
		submit(a, R.id.reg_submit, R.id.reg_name, "newbie", R.id.reg_password, "pw1", R.id.reg_phone, "555");
		assertTrue(a.isFinishing());
		assertEquals("newbie", login(a).getString("username", ""));
		assertFalse(LoginSession.loginStr.equals(""));
		RegActivity b = start(RegActivity.class);
		submit(b, R.id.reg_submit, R.id.reg_name, "newbie", R.id.reg_password, "pw2");
		assertFalse(b.isFinishing());
		assertEquals("The user name newbie is taken", ShadowToast.getTextOfLatestToast());
		// a request that fails on its way is told too (here the server has no such page)
		LoginSession.pageExt = "gone/";
		RegActivity c = start(RegActivity.class);
		submit(c, R.id.reg_submit, R.id.reg_name, "erin", R.id.reg_password, "pw3");
		LoginSession.pageExt = "aspx";
		assertFalse(c.isFinishing());
		// The message is passed as the assertion text, so a failure shows what the toast said.
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("The server answered 404"));
	}

	@Test
	public void changeUsernameSavesNewName() {
		// Logging in first gives the change-name screen a session to act on.
		logIn("carol", "carol123");
		ChangeUsernameActivity a = start(ChangeUsernameActivity.class);
		submit(a, R.id.cu_submit, R.id.cu_password, "carol123", R.id.cu_new_name, "carol2");
		assertTrue(a.isFinishing());
		assertEquals("carol2", login(a).getString("username", ""));
		// After the rename, the stored loginstr still matches the in-memory one.
		assertEquals(LoginSession.loginStr, login(a).getString("loginstr", ""));
	}

	@Test
	public void changePasswordRefusesWrongOldPassword() {
		logIn("dave", "dave123");
		ChangePasswordActivity a = start(ChangePasswordActivity.class);
		// On this screen TextView06 is the submit view, EditText01 the old password and EditText02
		// the new one.
		submit(a, R.id.TextView06, R.id.EditText01, "nope", R.id.EditText02, "x");
		assertFalse(a.isFinishing());
		assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
		ChangePasswordActivity b = start(ChangePasswordActivity.class);
		submit(b, R.id.TextView06, R.id.EditText01, "dave123", R.id.EditText02, "dave456");
		assertTrue(b.isFinishing());
		// A fresh login with the new password proves the server stored the change.
		assertTrue(logIn("dave", "dave456").isFinishing());
	}

	@Test
	public void userInfoShowsLoginAndLogoutClearsIt() {
		logIn("alice", "alice123");
		SharedPreferences prefs = settings();
		// TSID and haveSend are filled in so the logout can be seen to clear them.
		prefs.edit().putString("TSID", "t1").putBoolean("haveSend", true).commit();
		UserInfoActivity a = start(UserInfoActivity.class);
		assertTrue(((TextView) a.findViewById(R.id.ui_username)).getText().toString().endsWith("alice"));
		TextView action = (TextView) a.findViewById(R.id.ui_action);
		assertEquals(a.getString(R.string.account_logout), action.getText().toString());
		action.performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The logout asks for confirmation; its positive button does the work, and the idle runs
		// what it posts.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", LoginSession.loginStr);
		assertEquals("", login(a).getString("loginstr", "x"));
		assertEquals("", prefs.getString("TSID", "x"));
		assertFalse(prefs.getBoolean("haveSend", true));
		// Logout ends the screen with result code 1.
		assertEquals(1, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
		UserInfoActivity b = start(UserInfoActivity.class);
		// Once logged out, the action row shows another string (looked up by resource id) in place
		// of the logout label.
		assertEquals(b.getString(0x7f070025), ((TextView) b.findViewById(R.id.ui_action)).getText().toString());
	}

	static SharedPreferences settings() {
		// The default preferences file is named after the package with "_preferences" added.
		return org.robolectric.RuntimeEnvironment.getApplication()
				.getSharedPreferences("cn.ralrotra.client168650_preferences", 0);
	}

	@Test
	public void manageAccountOpensEachRow() {
		ManageAccountActivity a = start(ManageAccountActivity.class);
		ListView list = a.listView;
		Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class,
				UserInfoActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// performItemClick goes through the list's item listener. getChildAt works because
			// setup() has laid out the rows.
			list.performItemClick(list.getChildAt(i), i, i);
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(screens[i].getName(), next.getComponent().getClassName());
		}
	}
}
