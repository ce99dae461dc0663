package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.baidu.mapapi.map.OverlayItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import java.util.function.BooleanSupplier;

import unnamed.ActionItem;
import unnamed.FeedItem2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: the shake screen, the map list and the map card, against the stand-in server (15-shake-map.json). */
@RunWith(RobolectricTestRunner.class)
public class Issue15ShakeMapTest {

	@Before
	public void server() throws Exception {
		// Runs before each test, so the server is up whichever test runs first.
		standin.ContentServer.startOnce();
	}

	/**
	 * Up to 500 rounds of idling then checking, with 20 ms sleeps, about ten seconds. Checking
	 * right after each idle sees results posted from the request thread as soon as they run.
	 */
	private static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) return;
			Thread.sleep(20);
		}
		fail("timed out");
	}

	/**
	 * Unlike ActionHandler, the intent is built by hand, with the item put in the "ActionItem"
	 * extra as a Serializable.
	 */
	private static <T extends android.app.Activity> T start(Class<T> screen, int actionType, int actionId) {
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.actionId = actionId;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ActionItem", item);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** A resting reading, then one with x changed by strength (m/s^2). */
	private static void shake(float strength) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0, 0, 9.8f}).setTimestamp(System.nanoTime()).build());
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {strength, 0, 9.8f}).setTimestamp(System.nanoTime()).build());
	}

	private static View result(CShakeActivity a) {
		return a.findViewById(R.id.result);
	}

	private static String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static boolean soundPlayed(CShakeActivity a) throws Exception {
		// The sound pool is a private field, read by reflection so its shadow can tell whether the
		// raw resource was played.
		java.lang.reflect.Field pool = unnamed.SoundPlayer.class.getDeclaredField("soundPool");
		pool.setAccessible(true);
		return shadowOf((android.media.SoundPool) pool.get(CShakeActivity.getSoundPlayer(a))).wasResourcePlayed(R.raw.n884);
	}

	@Test
	public void onlyAStrongShakeRequestsAndShowsTheArticle() throws Exception {
		// Type 11 with id 1501 asks the server for an article when the device is shaken.
		CShakeActivity a = start(CShakeActivity.class, 11, 1501);
		shake(5);
		assertFalse(soundPlayed(a));
		// After the weak shake, no sound has played and the result card stays hidden.
		assertEquals(View.GONE, result(a).getVisibility());
		shake(25);
		assertTrue(soundPlayed(a));
		await(() -> result(a).getVisibility() == View.VISIBLE);
		assertEquals("Old town walk", text(a, R.id.card_title));
		assertEquals("Tags: history, walking", text(a, R.id.position_prev));
		// Once the article is shown, the busy flag has been cleared.
		assertFalse(CShakeActivity.isBusy(a));
	}

	@Test
	public void eachKindFillsItsOwnViews() throws Exception {
		// Types 12 and 18 bring a post and a review; each kind fills its own views in the card.
		CShakeActivity post = start(CShakeActivity.class, 12, 1502);
		shake(25);
		await(() -> result(post).getVisibility() == View.VISIBLE);
		assertEquals("Lin:", text(post, R.id.us_title));
		assertEquals("Best noodles on the river side", text(post, R.id.us_description));
		CShakeActivity review = start(CShakeActivity.class, 18, 1503);
		shake(25);
		await(() -> result(review).getVisibility() == View.VISIBLE);
		assertEquals("Harbour Cafe", text(review, R.id.tags));
		assertEquals("4.5 of 5", text(review, R.id.distance_prev));
		// The rating also shows as a stars image, checked by the resource it was created from.
		assertEquals(R.drawable.stars_full, shadowOf(((android.widget.ImageView) review.findViewById(R.id.result_prev)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void aCardTapRunsItsAction() throws Exception {
		CShakeActivity a = start(CShakeActivity.class, 11, 1501);
		shake(25);
		await(() -> result(a).getVisibility() == View.VISIBLE);
		result(a).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(CListMapActivity.class.getName(), next.getComponent().getClassName());
		// The card's action opens the map list with action id 1601, carried in the started intent.
		assertEquals(1601, ((ActionItem) next.getSerializableExtra("ActionItem")).actionId);
	}

	@Test
	public void aServerFailureShowsTheErrorDialog() throws Exception {
		// Id 1599 makes the server request fail. The result is the server_error dialog, with busy
		// cleared and the card still hidden.
		CShakeActivity a = start(CShakeActivity.class, 11, 1599);
		shake(25);
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(a.getString(R.string.server_error), shadowOf(dialog).getMessage().toString());
		assertFalse(CShakeActivity.isBusy(a));
		assertEquals(View.GONE, result(a).getVisibility());
	}

	private static CListMapActivity mapScreen() throws Exception {
		// Type 16 with id 1601 loads the place list; pinOverlay is set once the pins are added.
		CListMapActivity a = start(CListMapActivity.class, 16, 1601);
		await(() -> a.pinOverlay != null);
		return a;
	}

	@Test
	public void theMapShowsAPinPerPlaceCentredOnTheFirst() throws Exception {
		CListMapActivity a = mapScreen();
		assertEquals(3, a.pinOverlay.size());
		// Coordinates are degrees × 1,000,000, so 31230400 is latitude 31.2304, the first place.
		assertEquals(31230400, CListMapActivity.mapView.getMapCenter().getLatitudeE6());
		assertEquals(121473700, CListMapActivity.mapView.getMapCenter().getLongitudeE6());
	}

	@Test
	public void aPinTapShowsItsBubbleAndASecondTapItsDefaultAction() throws Exception {
		CListMapActivity a = mapScreen();
		// the second pin is the third place: the second has no coordinates and no pin
		OverlayItem pin = a.pinOverlay.getItem(1);
		// Tapping at a pin's own point selects that pin and opens its bubble.
		a.pinOverlay.onTap(pin.getPoint(), CListMapActivity.mapView);
		assertEquals(View.VISIBLE, CListMapActivity.popupView.getVisibility());
		assertEquals("Harbour Cafe", ((TextView) CListMapActivity.popupView.findViewById(R.id.TextView01)).getText().toString());
		// A tap at (0, 0), where no pin is, hides the bubble.
		a.pinOverlay.onTap(new com.baidu.platform.comapi.basestruct.GeoPoint(0, 0), CListMapActivity.mapView);
		assertEquals(View.GONE, CListMapActivity.popupView.getVisibility());
		// The first tap opens the bubble again; a second tap on the same pin runs its default
		// action and opens the map card.
		a.pinOverlay.onTap(pin.getPoint(), CListMapActivity.mapView);
		a.pinOverlay.onTap(pin.getPoint(), CListMapActivity.mapView);
		Intent card = shadowOf(a).getNextStartedActivity();
		assertEquals(MapCardActivity.class.getName(), card.getComponent().getClassName());
		// Item 2 in the list is the third place, the one behind pin 1.
		assertEquals("Harbour Cafe", ((FeedItem2) CListMapActivity.getItems(a).get(2)).content.mapItem.name);
		assertNotNull(card.getSerializableExtra("mapitem"));
	}

	@Test
	public void refreshReloadsThePinsWithoutAddingToThem() throws Exception {
		CListMapActivity a = mapScreen();
		// The old overlay is kept so the test can check that refresh replaces it and removes it
		// from the map.
		Object first = a.pinOverlay;
		a.findViewById(R.id.map_refresh).performClick();
		await(() -> a.pinOverlay != first);
		assertEquals(3, a.pinOverlay.size());
		// The item list also holds 3, not 6, so refresh clears the old pins before adding new
		// ones.
		assertEquals(3, a.overlayItems.size());
		assertFalse(CListMapActivity.mapView.getOverlays().contains(first));
	}

	@Test
	public void locateFollowsTheDeviceUntilTurnedOff() throws Exception {
		CListMapActivity a = mapScreen();
		View locate = a.findViewById(R.id.map_locate);
		locate.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Locate starts the location client and swaps the button's background resource.
		assertTrue(a.locationClient.isStarted());
		assertEquals(0x7f020086, shadowOf(locate.getBackground()).getCreatedFromResId());
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(31.2);
		fix.setLongitude(121.5);
		LocationManager locations = (LocationManager) a.getSystemService(android.content.Context.LOCATION_SERVICE);
		// A fix at 31.2, 121.5 recentres the map: 31.2 × 1,000,000 = 31200000.
		shadowOf(locations).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(31200000, CListMapActivity.mapView.getMapCenter().getLatitudeE6());
		assertEquals(121500000, CListMapActivity.mapView.getMapCenter().getLongitudeE6());
		// A second click stops the client and puts the first background back.
		locate.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.locationClient.isStarted());
		assertEquals(0x7f020085, shadowOf(locate.getBackground()).getCreatedFromResId());
	}

	@Test
	public void theMapCardShowsThePlaceAndDials() throws Exception {
		CListMapActivity map = mapScreen();
		// The card is given the third place's mapItem under the "mapitem" extra, as a pin tap
		// would pass it.
		Intent intent = new Intent(map, MapCardActivity.class).putExtra("mapitem", ((FeedItem2) CListMapActivity.getItems(map).get(2)).content.mapItem);
		MapCardActivity a = Robolectric.buildActivity(MapCardActivity.class, intent).setup().get();
		assertEquals("Harbour Cafe", text(a, R.id.name));
		assertEquals("Harbour Cafe", a.titleText.getText().toString());
		assertEquals("8 Quay Road", text(a, R.id.address));
		// Tapping the container opens the dialer with the place's number, without calling it.
		a.findViewById(R.id.container).performClick();
		Intent dial = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:021-5550188", dial.getData().toString());
	}
}
