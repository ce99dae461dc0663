/*
 * Runs the app inside one JUnit test so Robolectric can build the simulated device, then drives it
 * from text commands. main hands the nested Session class to JUnitCore; Session's single test
 * starts the launcher activity, then for each input line calls command, then settle, which pumps
 * the main looper and lets follow act as the system would (stopping and starting services, opening
 * requested activities, closing finished ones) and lets web pages load until things stay quiet,
 * then print renders the top screen. The activity stack and its request codes are two parallel
 * lists that every push and pop must keep the same length. optionsMenu holds an open menu until
 * the next tap, back or link.
 */
package host;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSensor;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.ralrotra.client168650.CListMapActivity;
import cn.ralrotra.client168650.main;
import cn.ralrotra.push.TuisongService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host of the app: Robolectric plays the device. It starts the stand-in content server and the
 * launcher activity, lets the app settle, prints the screen and writes target/screen.png, then
 * reads commands from standard input and prints the screen again after each:
 *   tap TEXT | tap #id | type #id TEXT | back | menu | swipe | wait | screen | quit | action TYPE ID | install PACKAGE
 *   | drag DX [hold]
 * and, as the device's clock, network, sensors and system: shake | location LAT LON (a GPS fix) |
 * pin N (a tap on the map at pin N) | alarm (fires the next due alarm) | push TEXT (the
 * push service gets a message) | boot (the boot broadcast). Services the app starts and stops are
 * run, and a notification is tapped by its text.
 */
public class StartApp {

	public static void main(String[] args) {
		// Running through JUnitCore is what lets RobolectricTestRunner set up the Android
		// environment around Session; calling run() directly would have no device.
		Result result = new JUnitCore().run(Session.class);
		for (Failure failure : result.getFailures())
			System.out.println("host failure: " + failure.getTrace());
		// Exit status is 0 only when the session test passed; each failure's trace is printed
		// first so it appears in the same output as the screens.
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/**
	 * Native graphics mode makes View.draw produce real pixels, which print needs for the PNG it
	 * writes.
	 */
	@RunWith(RobolectricTestRunner.class)
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public static class Session {
		/**
		 * The activity back stack, bottom first; top() is its last element.
		 */
		private final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
		/**
		 * Request code of the activity at the same index in stack; -1 for the launcher, and follow
		 * hands a result back only for codes of 0 or more.
		 */
		private final ArrayList<Integer> requestCodes = new ArrayList<Integer>();
		/**
		 * Non-null only while an options menu is open; tap then matches item titles before
		 * anything on screen.
		 */
		private Menu optionsMenu;
		/**
		 * getLatestToast keeps returning the same toast, so comparing with this one makes print
		 * announce each toast only once.
		 */
		private android.widget.Toast lastToast;
		/**
		 * Running services keyed by class name, so a repeated start reuses the created service and
		 * a stop can destroy it.
		 */
		private final Map<String, ServiceController<? extends Service>> services = new HashMap<String, ServiceController<? extends Service>>();

		@Test
		public void run() throws Exception {
			standin.ContentServer.startOnce();
			WebEngine.start();
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			// setup runs create, start, postCreate and resume and makes the window visible, so the
			// first screen can be printed.
			stack.add(Robolectric.buildActivity(main.class, launch).setup());
			// Keeps requestCodes the same length as stack.
			requestCodes.add(-1);
			settle();
			print();
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty())
					continue;
				System.out.println("> " + line);
				if (line.equals("quit"))
					break;
				try {
					command(line);
				} catch (Exception e) {
					System.out.println("error: " + e);
				}
				settle();
				// follow empties the stack when the last activity finishes; top() would then fail,
				// so the session ends here.
				if (stack.isEmpty()) {
					System.out.println("== the app has finished");
					break;
				}
				print();
			}
		}

		/**
		 * Callers must know the stack is not empty; with no activities this asks for index -1 and
		 * throws.
		 */
		private Activity top() {
			return stack.get(stack.size() - 1).get();
		}

		private void command(String line) throws Exception {
			// Splitting on the first space only keeps spaces inside the argument, as in tap or
			// push text; a bare command gets an empty argument.
			String[] words = line.split(" ", 2);
			String arg = words.length > 1 ? words[1] : "";
			if (words[0].equals("tap")) {
				tap(arg);
			} else if (words[0].equals("type")) {
				// The argument is a target then text that may itself contain spaces; with no text
				// the field is emptied. A target that is not an EditText fails the cast and is
				// reported by run.
				String[] parts = arg.split(" ", 2);
				EditText field = (EditText) find(parts[0]);
				field.setText(parts.length > 1 ? parts[1] : "");
			} else if (words[0].equals("back")) {
				// An open dialog takes the back press instead of the activity, as on a device.
				Dialog dialog = dialog();
				if (dialog != null) {
					dialog.onBackPressed();
				} else {
					optionsMenu = null;
					// Both down and up are sent because Activity acts on back at key up after
					// seeing the matching down.
					top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
					top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
				}
			} else if (words[0].equals("menu")) {
				Activity activity = top();
				KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU);
				// If the activity consumes the menu key itself, no menu is built; otherwise a
				// fresh MenuBuilder is filled by the activity and kept only when both callbacks
				// return true and it has items.
				if (!activity.onKeyDown(KeyEvent.KEYCODE_MENU, down)) {
					Menu menu = new MenuBuilder(activity);
					if (activity.onCreateOptionsMenu(menu) && activity.onPrepareOptionsMenu(menu) && menu.size() > 0)
						optionsMenu = menu;
				}
			} else if (words[0].equals("link")) {
				optionsMenu = null;
				WebEngine.link(top(), arg);
			} else if (words[0].equals("touch")) {
				WebEngine.touch(find(arg));
			} else if (words[0].equals("swipe")) {
				swipe();
			} else if (words[0].equals("drag")) {
				// a finger moves DX pixels to the right over the content; "hold" keeps it down
				String[] parts = arg.split(" ");
				int dx = Integer.parseInt(parts[0]);
				View decor = top().getWindow().getDecorView();
				// The finger starts 10 pixels from the left edge and two thirds down the decor,
				// e.g. y = 800 on a 1200-pixel-high decor.
				float x = 10, y = decor.getHeight() * 2 / 3f;
				long t = SystemClock.uptimeMillis();
				decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
				// Moves come in 20-pixel steps 20 ms apart, the last capped at dx: drag 50 sends
				// moves at offsets 20, 40 and 50. A dx of 0 or less sends no moves at all.
				for (int moved = 0; moved < dx; ) {
					moved = Math.min(dx, moved + 20);
					decor.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, MotionEvent.ACTION_MOVE, x + moved, y, 0));
				}
				// An argument ending in hold leaves the finger down; otherwise the up lands at the
				// final offset 20 ms after the last move.
				if (!arg.endsWith("hold"))
					decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
			} else if (words[0].equals("action")) {
				// area 11/12: runs an action as a link would: action TYPE ID
				unnamed.ActionItem item = new unnamed.ActionItem();
				// Both numbers are required; a missing or non-numeric one throws and run prints
				// the error.
				item.actionType = Integer.parseInt(arg.split(" ")[0]);
				item.actionId = Integer.parseInt(arg.split(" ")[1]);
				unnamed.ActionHandler.handle(top(), item);
			} else if (words[0].equals("install")) {
				// area 12: installs a package on the device (the pay client): install PACKAGE
				android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
				info.packageName = arg;
				// The package is registered with the shadow package manager, so the app's lookups
				// for it succeed.
				shadowOf(top().getPackageManager()).installPackage(info);
			} else if (words[0].equals("wait")) {
				// The real sleep gives the app's own threads time to work; idleFor then advances
				// the looper's clock so delayed messages come due.
				Thread.sleep(1000);
				// the device's clock goes on too: delayed work (timers, media) comes due
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
			} else if (words[0].equals("shake")) {
				shake();
			} else if (words[0].equals("location")) {
				String[] at = arg.split(" ");
				location(Double.parseDouble(at[0]), Double.parseDouble(at[1]));
			} else if (words[0].equals("pin")) {
				pin(Integer.parseInt(arg));
			} else if (words[0].equals("alarm")) {
				ShadowAlarmManager alarms = shadowOf((AlarmManager) top().getSystemService(Context.ALARM_SERVICE));
				ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
				if (next == null) {
					System.out.println("== no alarm is set");
					return;
				}
				// Alarm types up to RTC are wall-clock ones, measured against currentTimeMillis;
				// the elapsed types use elapsedRealtime. An alarm due at 5000 with elapsedRealtime
				// at 3000 waits 2000 ms; an overdue one waits none.
				long wait = next.triggerAtTime - (next.type <= AlarmManager.RTC ? System.currentTimeMillis() : SystemClock.elapsedRealtime());
				if (wait > 0)
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
				System.out.println("== alarm fired: " + shadowOf(next.operation).getSavedIntent().getComponent().getShortClassName());
				alarms.fireAlarm(next);
			} else if (words[0].equals("push")) {
				// Quiet mode skips the service-started line; the echoed command already shows the
				// push.
				runService(new Intent(top(), TuisongService.class).putExtra("NewContent", arg), true);
			} else if (words[0].equals("boot")) {
				// setPackage keeps the boot broadcast to the app's own receivers.
				top().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(top().getPackageName()));
			} else if (!words[0].equals("screen")) {
				System.out.println("commands: tap TEXT | tap #id | type #id TEXT | back | menu | drag DX [hold] | link TEXT | touch #id | wait | screen | alarm | push TEXT | boot | shake | location LAT LON | pin N | quit");
			}
		}

		/** The device is shaken hard: accelerometer readings at rest, then swung along x and back. */
		private void shake() {
			SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
			// Values are x, y, z in m/s²: z stays at gravity, 9.8, while x goes 0, 25, -25, 0, so
			// successive readings jump by 25, 50 and 25.
			Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
			for (float x : new float[] {0, 25, -25, 0})
				shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
						.setValues(new float[] {x, 0, 9.8f}).setTimestamp(System.nanoTime()).build());
		}

		/** The device's GPS reports a fix at LAT LON (degrees). */
		private void location(double latitude, double longitude) {
			Location fix = new Location(LocationManager.GPS_PROVIDER);
			fix.setLatitude(latitude);
			fix.setLongitude(longitude);
			fix.setAccuracy(10);
			fix.setTime(System.currentTimeMillis());
			// simulateLocation hands the fix to the listeners registered with the location
			// manager.
			shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		}

		/** A tap on the map screen at pin N (from 0), or beside the pins for -1; the map stand-in does no hit-testing. */
		private void pin(int n) {
			// Works only on the map screen; any other activity fails the cast and run prints the
			// error.
			ItemizedOverlay pins = ((CListMapActivity) top()).pinOverlay;
			// A negative n taps at GeoPoint(0, 0) instead of at a pin.
			pins.onTap(n < 0 ? new GeoPoint(0, 0) : pins.getItem(n).getPoint(), CListMapActivity.mapView);
		}

		private void tap(String target) {
			if (optionsMenu != null) {
				for (int i = 0; i < optionsMenu.size(); i++) {
					MenuItem item = optionsMenu.getItem(i);
					if (target.equals(String.valueOf(item.getTitle()))) {
						// the item's own listener first, as on a device; the activity's when it does not take the item
						boolean taken = ((MenuBuilder) optionsMenu).performItemAction(item, 0);
						optionsMenu = null;
						if (!taken)
							top().onOptionsItemSelected(item);
						return;
					}
				}
			}
			optionsMenu = null;
			// Notifications are matched before the screen, so a title or text that also appears on
			// screen taps the notification.
			for (StatusBarNotification shown : notices().getActiveNotifications()) {
				Notification notice = shown.getNotification();
				if (target.equals(String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TITLE)))
						|| target.equals(String.valueOf(notice.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
					System.out.println("== notification tapped");
					// Auto-cancel notifications are removed before their intent is sent, as the
					// status bar would.
					if ((notice.flags & Notification.FLAG_AUTO_CANCEL) != 0)
						((NotificationManager) top().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(shown.getTag(), shown.getId());
					try {
						notice.contentIntent.send();
					} catch (PendingIntent.CanceledException e) {
						System.out.println("error: " + e);
					}
					return;
				}
			}
			View view = find(target);
			// a row of a list or grid is tapped through its adapter view
			View child = view;
			// Climbs from the found view towards the root with child always one level below
			// parent, stopping at the first adapter view; spinners are left to the plain click
			// path below.
			for (View parent = parentOf(view); parent != null; child = parent, parent = parentOf(parent)) {
				if (parent instanceof AdapterView && !(parent instanceof android.widget.Spinner)) {
					AdapterView<?> list = (AdapterView<?>) parent;
					int position = list.getPositionForView(child);
					// a row with its own click listener takes the tap itself, as on a device
					if ((!view.isClickable() || view == child) && !child.hasOnClickListeners()) {
						list.performItemClick(child, position, list.getItemIdAtPosition(position));
						return;
					}
					// Only the nearest adapter view is considered.
					break;
				}
			}
			// Otherwise the nearest clickable ancestor, the view itself included, gets the click,
			// as a touch would reach it.
			for (View v = view; v != null; v = parentOf(v)) {
				if (v.isClickable() || v.hasOnClickListeners()) {
					v.performClick();
					return;
				}
			}
			// No clickable view on the way up: the found view's performClick still runs.
			view.performClick();
		}

		/** A finger swipe over the tallest list or gallery on screen: a list to its end, a gallery one item on. */
		private void swipe() throws Exception {
			ArrayList<View> views = new ArrayList<View>();
			collect(top().getWindow().getDecorView(), views);
			AdapterView<?> list = null;
			for (View v : views)
				if ((v instanceof android.widget.AbsListView || v instanceof android.widget.Gallery)
						&& (list == null || v.getHeight() > list.getHeight()))
					list = (AdapterView<?>) v;
			if (list == null)
				throw new IllegalArgumentException("nothing to swipe");
			// A list jumps to its last item; a gallery moves one on from its selection, e.g. 2 to
			// 3, or from none (-1) to 0.
			list.setSelection(list instanceof android.widget.Gallery ? list.getSelectedItemPosition() + 1 : list.getCount() - 1);
			// Prints the screen mid-swipe; run prints it again after settle.
			print();
		}

		private View parentOf(View view) {
			// The root view's parent is not a View, so climbing ends there with null.
			return view.getParent() instanceof View ? (View) view.getParent() : null;
		}

		/** The visible view with that text, or "#name" for a view id, on the dialog first. */
		private View find(String target) {
			ArrayList<View> views = new ArrayList<View>();
			Dialog dialog = dialog();
			// Dialog views are collected first, so a match on the dialog wins over the same text
			// behind it.
			if (dialog != null)
				collect(dialog.getWindow().getDecorView(), views);
			collect(top().getWindow().getDecorView(), views);
			// Two passes: exact trimmed text first, then containment, so tap OK hits an "OK"
			// button before an "OK, later" one. A # target is checked the same way in both passes.
			for (int exact = 1; exact >= 0; exact--) {
				for (View v : views) {
					if (target.startsWith("#")) {
						// a view made in code (a form field) is named by its tag
						if (v.getId() > 0 && target.substring(1).equals(idName(v)) || target.substring(1).equals(String.valueOf(v.getTag())))
							return v;
					} else if (v instanceof TextView) {
						String text = String.valueOf(((TextView) v).getText()).trim();
						if (exact == 1 ? text.equals(target) : text.contains(target))
							return v;
					}
				}
			}
			throw new IllegalArgumentException("nothing visible matches " + target);
		}

		private void collect(View view, ArrayList<View> out) {
			// A view that is not visible is skipped with its whole subtree; the order is
			// depth-first, parent before children.
			if (view.getVisibility() != View.VISIBLE)
				return;
			out.add(view);
			if (view instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
					collect(((ViewGroup) view).getChildAt(i), out);
		}

		private String idName(View v) {
			try {
				// Ids not defined in resources throw here, and null then means the view has no
				// name.
				return v.getResources().getResourceEntryName(v.getId());
			} catch (Exception e) {
				return null;
			}
		}

		private Dialog dialog() {
			// The latest dialog is still returned after it is dismissed, so isShowing decides
			// whether one is open.
			Dialog dialog = ShadowDialog.getLatestDialog();
			return dialog != null && dialog.isShowing() ? dialog : null;
		}

		/** Runs the main looper until the app's background work and screen changes are done. */
		private void settle() throws Exception {
			// Gives up after 20 s of wall time even when the app never goes quiet, for example
			// with a repeating timer.
			long end = System.currentTimeMillis() + 20000;
			int quiet = 0;
			// Three quiet rounds in a row, 50 ms apart, count as settled; any change or busy app
			// thread restarts the count.
			while (quiet < 3 && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				// follow runs first and short-circuits: web views are checked only in a round
				// where follow changed nothing and an activity remains.
				boolean changed = follow() || !stack.isEmpty() && WebEngine.load(top());
				if (changed || appThreadsBusy())
					quiet = 0;
				else
					quiet++;
				Thread.sleep(50);
			}
		}

		private boolean appThreadsBusy() {
			// Busy means another thread has an app class anywhere on its stack, including a thread
			// blocked or waiting inside app code.
			for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
				if (entry.getKey() == Thread.currentThread())
					continue;
				for (StackTraceElement frame : entry.getValue()) {
					String name = frame.getClassName();
					if (name.startsWith("unnamed.") || name.startsWith("cn.ralrotra."))
						return true;
				}
			}
			return false;
		}

		/** Starts the screens the app asked for and closes the finished ones, as the system would. */
		private boolean follow() {
			if (stack.isEmpty())
				return false;
			ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
			// stops first: the app's order between its stops and starts is not kept, and it only
			// stops and then starts again (a restart)
			Intent service = app.getNextStoppedService();
			if (service != null) {
				ServiceController<? extends Service> running = services.remove(service.getComponent().getClassName());
				System.out.println("== service stopped: " + service.getComponent().getShortClassName());
				if (running != null)
					running.destroy();
				return true;
			}
			service = app.getNextStartedService();
			if (service != null) {
				runService(service, false);
				return true;
			}
			ShadowActivity shadow = shadowOf(top());
			// Taking the next started activity consumes it, so it is opened only once.
			ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
			if (started != null) {
				open(started.intent, started.requestCode);
				return true;
			}
			// Scans from the top, so the top-most finishing activity is closed first.
			for (int i = stack.size() - 1; i >= 0; i--) {
				Activity activity = stack.get(i).get();
				if (activity.isFinishing()) {
					ShadowActivity finished = shadowOf(activity);
					// Read before the removal, which shifts the later indexes.
					int requestCode = requestCodes.get(i);
					stack.remove(i).pause().stop().destroy();
					requestCodes.remove(i);
					// i equals the new size only when the removed activity was the top; only then
					// does the one below come back and get the result. A finished activity lower
					// down is just removed.
					if (i == stack.size() && !stack.isEmpty()) {
						// The result code and intent the finished activity set go to the new top,
						// matched by the intent it was started with.
						if (requestCode >= 0)
							shadowOf(top()).receiveResult(activity.getIntent(), finished.getResultCode(), finished.getResultIntent());
						stack.get(stack.size() - 1).resume();
					}
					return true;
				}
			}
			return false;
		}

		/** Creates the service when it is not running, then hands it the start intent, as the system would. */
		private void runService(Intent intent, boolean quiet) {
			String name = intent.getComponent().getClassName();
			ServiceController<? extends Service> running = services.get(name);
			try {
				if (running == null) {
					// The service is built with the intent and created once; later starts reuse
					// it.
					running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
					services.put(name, running);
				}
			} catch (ClassNotFoundException e) {
				// A class not in the app, such as another app's service, is only printed.
				System.out.println("== the app asks the system for: " + intent);
				return;
			}
			if (!quiet)
				System.out.println("== service started: " + intent.getComponent().getShortClassName());
			// Every start is given flags 0 and start id 1.
			running.withIntent(intent).startCommand(0, 1);
		}

		private ShadowNotificationManager notices() {
			return shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
		}

		private void open(Intent intent, int requestCode) {
			ComponentName component = intent.getComponent();
			Class<? extends Activity> cls = null;
			try {
				if (component != null)
					cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
			} catch (ClassNotFoundException e) {
				cls = null;
			}
			// An implicit intent or a class not in the app cannot be opened here and is only
			// printed.
			if (cls == null) {
				System.out.println("== the app asks the system for: " + intent);
				return;
			}
			// With CLEAR_TOP the highest instance of the class is kept and everything above it
			// destroyed; with SINGLE_TOP as well it gets the intent through onNewIntent.
			if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
				for (int i = stack.size() - 1; i >= 0; i--) {
					if (stack.get(i).get().getClass() == cls) {
						while (stack.size() > i + 1) {
							stack.remove(stack.size() - 1).pause().stop().destroy();
							// Keeps requestCodes in step with every activity removed above.
							requestCodes.remove(requestCodes.size() - 1);
						}
						if ((intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)
							stack.get(i).newIntent(intent);
						stack.get(i).resume();
						return;
					}
				}
			}
			// The current top is paused before the new activity is built; setup then resumes the
			// new one.
			stack.get(stack.size() - 1).pause();
			stack.add(Robolectric.buildActivity(cls, intent).setup());
			requestCodes.add(requestCode);
		}

		private void print() throws Exception {
			Activity activity = top();
			View decor = activity.getWindow().getDecorView();
			int w = activity.getResources().getDisplayMetrics().widthPixels;
			int h = activity.getResources().getDisplayMetrics().heightPixels;
			// The decor is measured and laid out to the full display each time, e.g. exactly 480
			// by 800 on a 480x800 display.
			decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			decor.layout(0, 0, w, h);
			System.out.println("== screen: " + activity.getClass().getName());
			printTexts(decor);
			Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			decor.draw(new Canvas(bitmap));
			Dialog dialog = dialog();
			if (dialog != null) {
				System.out.println("== dialog:");
				View dialogView = dialog.getWindow().getDecorView();
				// A dialog may take up to 90% of the width, e.g. 432 of 480 pixels, and is drawn
				// centred over a translucent black wash of alpha 120 out of 255.
				dialogView.measure(View.MeasureSpec.makeMeasureSpec(w * 9 / 10, View.MeasureSpec.AT_MOST),
						View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
				dialogView.layout(0, 0, dialogView.getMeasuredWidth(), dialogView.getMeasuredHeight());
				printTexts(dialogView);
				Canvas canvas = new Canvas(bitmap);
				canvas.drawARGB(120, 0, 0, 0);
				canvas.translate((w - dialogView.getMeasuredWidth()) / 2, (h - dialogView.getMeasuredHeight()) / 2);
				dialogView.draw(canvas);
			}
			android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
			if (toast != null && toast != lastToast)
				System.out.println("== toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
			lastToast = toast;
			for (Notification notice : notices().getAllNotifications())
				System.out.println("== notification: " + notice.extras.getCharSequence(Notification.EXTRA_TITLE) + " | "
						+ notice.extras.getCharSequence(Notification.EXTRA_TEXT));
			// A kill request is reported once and cleared, while the app goes on running.
			if (ShadowProcess.wasKilled(Process.myPid())) {
				System.out.println("== the app's process asked to be killed");
				ShadowProcess.clearKilledProcesses();
			}
			if (optionsMenu != null) {
				System.out.println("== options menu:");
				for (int i = 0; i < optionsMenu.size(); i++)
					System.out.println("  " + optionsMenu.getItem(i).getTitle());
			}
			// The path is relative to the working directory, whose target folder must exist.
			FileOutputStream out = new FileOutputStream("target/screen.png");
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		}

		private void printTexts(View root) {
			ArrayList<View> views = new ArrayList<View>();
			collect(root, views);
			for (View v : views) {
				String id = v.getId() > 0 ? idName(v) : null;
				// Named views are shown as [#name], the same form tap and type accept.
				String tag = id == null ? "" : "[#" + id + "] ";
				// EditText is checked before TextView because it is one; empty texts are skipped,
				// and images are listed only when named and clickable.
				if (v instanceof EditText)
					System.out.println("  " + tag + "<field> " + ((EditText) v).getText() + (((EditText) v).getHint() != null ? " (hint: " + ((EditText) v).getHint() + ")" : ""));
				else if (v instanceof TextView && ((TextView) v).getText().length() > 0)
					System.out.println("  " + tag + ((TextView) v).getText());
				else if (v instanceof ImageView && id != null && (v.isClickable() || v.hasOnClickListeners()))
					System.out.println("  " + tag + "<image button>");
				else if (v instanceof android.webkit.WebView)
					WebEngine.print(tag, (android.webkit.WebView) v);
			}
		}
	}
}
