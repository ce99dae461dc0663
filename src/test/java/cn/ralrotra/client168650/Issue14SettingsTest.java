/*
 * Exercises the local settings screen, CheckNewService and its alarm, push notices and the boot
 * broadcast under Robolectric. Settings are kept in the app's default preferences file. tapRow and
 * choose tap screen rows by index. Effects are read from that file, from the shadow application's
 * started and stopped services and activities, and from the shadow notification manager. fireCheck
 * fires the check service's next scheduled alarm and waits for a notification. setUp clears the
 * static login string before every test.
 */
package cn.ralrotra.client168650;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Process;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowProcess;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.ralrotra.push.TuisongService;
import unnamed.LoginSession;

@RunWith(RobolectricTestRunner.class)
public class Issue14SettingsTest {
	/**
	 * The application under test, fetched afresh in setUp.
	 */
	private Application app;
	/**
	 * The app's default preferences file, where the settings screen stores its values.
	 */
	private SharedPreferences settings;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		settings = app.getSharedPreferences("cn.ralrotra.client168650_preferences", 0);
		LoginSession.loginStr = "";
	}

	private ShadowApplication system() {
		return shadowOf(app);
	}

	private ShadowNotificationManager notices() {
		return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/** Taps row i of the settings list, as a finger would. */
	private static void tapRow(LocalSettingsActivity a, int i) {
		// Clicking a freshly built row through the list runs the preference's own click handling,
		// as a tap would. The idle then runs anything it posted.
		ListView list = a.getListView();
		list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Chooses the item of a list preference's dialog. */
	private static void choose(LocalSettingsActivity a, int row, int item) {
		tapRow(a, row);
		// clickOnItem picks by position in the dialog's list, not by value: item 8 stores "8",
		// item 22 stores "22", and item 0 of the interval list stores "10".
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void switchingNoticesStopsAndStartsTheCheckService() {
		LocalSettingsActivity a = Robolectric.setupActivity(LocalSettingsActivity.class);
		// The summary follows the switch: one string while notices are on, another once they are
		// off.
		assertEquals(a.getString(R.string.backNotify), a.findPreference("bgnotification").getSummary());
		tapRow(a, 0);
		assertFalse(settings.getBoolean("bgnotification", true));
		// Turning notices off stops CheckNewService, and turning them back on starts it again.
		assertEquals(CheckNewService.class.getName(), system().getNextStoppedService().getComponent().getClassName());
		assertEquals(a.getString(R.string.bgnotify), a.findPreference("bgnotification").getSummary());
		tapRow(a, 0);
		assertTrue(settings.getBoolean("bgnotification", false));
		assertEquals(CheckNewService.class.getName(), system().getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void vibrateHoursAndIntervalAreKept() {
		LocalSettingsActivity a = Robolectric.setupActivity(LocalSettingsActivity.class);
		tapRow(a, 1);
		// Rows 2, 3 and 4 are the start hour, the end hour and the check interval; row 1 switched
		// on vibration.
		choose(a, 2, 8);
		choose(a, 3, 22);
		choose(a, 4, 0);
		assertTrue(settings.getBoolean("vibrate", false));
		assertEquals("8", settings.getString("starttime", ""));
		assertEquals("22", settings.getString("endtime", ""));
		assertEquals("10", settings.getString("interval", ""));
		// a new interval restarts the check service so that it takes effect
		assertNotNull(system().getNextStoppedService());
		assertNotNull(system().getNextStartedService());
		// A new screen reads the saved values back into summaries: "8" shows as "8:00", and
		// interval "10" as "Every 10 minutes".
		LocalSettingsActivity b = Robolectric.setupActivity(LocalSettingsActivity.class);
		assertEquals(b.getString(0x7f07007d), b.findPreference("vibrate").getSummary());
		assertEquals("8:00", b.findPreference("starttime").getSummary());
		assertEquals("22:00", b.findPreference("endtime").getSummary());
		assertEquals("Every 10 minutes", b.findPreference("interval").getSummary());
	}

	/** Fires the check service's alarm and waits for the check thread's answer. */
	private Notification fireCheck() throws Exception {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		// The service schedules this alarm when it starts, so it must be started first, as the
		// caller does.
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		// Waits up to 60 × 50 ms for a notice. The extra 300 ms gives the check thread time for
		// work done after notifying, such as the lastID checked later.
		for (int i = 0; i < 60 && notices().size() == 0; i++)
			Thread.sleep(50);
		Thread.sleep(300);
		// Returns null when no notice with id 1 was posted.
		return notices().getNotification(1);
	}

	@Test
	public void dueAlarmWithNewContentNotifiesAndOpensIt() throws Exception {
		standin.ContentServer.startOnce();
		// A login string set directly lets the check run as a logged-in user.
		LoginSession.loginStr = "alice:x";
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		Notification notice = fireCheck();
		assertEquals("Two new stories this week", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// lastID keeps the newest id seen, which is why the second check below finds nothing
		// newer.
		assertEquals("1402", settings.getString("lastID", ""));
		notice.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent alert = system().getNextStartedActivity();
		assertEquals(AlarmAlert.class.getName(), alert.getComponent().getClassName());
		// AlarmAlert finishes itself in create after starting the list screen.
		AlarmAlert a = Robolectric.buildActivity(AlarmAlert.class, alert).create().get();
		assertTrue(a.isFinishing());
		assertEquals("cn.ralrotra.client168650.CListActivity",
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// the next check finds nothing newer
		((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
		assertNull(fireCheck());
	}

	private void push(String text) {
		// The push text travels in the "NewContent" extra of the start intent.
		Robolectric.buildService(TuisongService.class, new Intent(app, TuisongService.class).putExtra("NewContent", text))
				.create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pushShowsNoticeOnlyInsideTheHours() {
		// The hour is 0–23. Setting start and end to (hour+1) % 24 gives a window that excludes
		// now; at 23 both become 0. Setting both to the current hour puts now inside the window.
		int hour = Integer.parseInt(new SimpleDateFormat("HH").format(new Date()));
		settings.edit().putString("starttime", "" + (hour + 1) % 24).putString("endtime", "" + (hour + 1) % 24).commit();
		push("Outside");
		assertEquals(0, notices().size());
		settings.edit().putString("starttime", "" + hour).putString("endtime", "" + hour).commit();
		push("Inside");
		assertEquals("Inside", notices().getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
	}

	@Test
	public void bootStartsTheServiceOnlyWithALogin() {
		// setPackage aims the broadcast at the app's own receivers.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		// With no stored login, nothing starts and the process is killed.
		assertNull(system().getNextStartedService());
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
		ShadowProcess.clearKilledProcesses();
		// A stored loginstr lets the boot path load it into LoginSession and start the check
		// service.
		app.getSharedPreferences("login", 0).edit().putString("loginstr", "alice:x").commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(CheckNewService.class.getName(), system().getNextStartedService().getComponent().getClassName());
		assertEquals("alice:x", LoginSession.loginStr);
	}
}
