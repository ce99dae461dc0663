/*
 * Hosts a MapView added in code to map_frame, with a location overlay, and wires the locate,
 * refresh and close buttons to listener classes. The intent's ActionItem is kept as listRequest,
 * and onCreate starts loading through dataLoader.reload(). The item list, selected pin, locating
 * flag and main-thread handler are private and reached by helper code through static accessors.
 * mapView and popupView are static, so every onCreate overwrites the shared map reference.
 */
package cn.ralrotra.client168650;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ContentLoader;
import unnamed.FeedItem2;
import unnamed.LoadMapDataTask;
import unnamed.LocateToggleClickListener;
import unnamed.MapCloseClickListener;
import unnamed.MapLocationListener;
import unnamed.MapPinOverlay;
import unnamed.MapRefreshClickListener;

/**
 * Map list: the places of a list action as pins on a map, centred on the first. A tap on a pin shows
 * its title, a second tap runs its default action; the locate button follows the device's position.
 */
public class CListMapActivity extends Activity
{
	/**
	 * Static, so getMapController returns the controller of the most recently created map,
	 * whichever instance is passed in.
	 */
	public static MapView mapView;
	public static View popupView;
	public ActionItem listRequest;
	public ContentLoader listResult;
	public ArrayList overlayItems = new ArrayList();
	public MapPinOverlay pinOverlay;
	public LocationData locationData = new LocationData();
	public MyLocationOverlay myLocationOverlay;
	public LocationClient locationClient;
	public LoadMapDataTask dataLoader = new LoadMapDataTask(this);
	private ArrayList<FeedItem2> items = new ArrayList<FeedItem2>();
	/**
	 * Bound to the main looper, so runnables posted from a loading thread run on the UI thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * -1 means no pin is selected.
	 */
	private int selectedIndex = -1;
	private boolean locating = false;
	private MapLocationListener locationListener;
	private View locateButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		setContentView(R.layout.clist_map);
		listRequest = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		mapView = new MapView(this);
		((FrameLayout) findViewById(R.id.map_frame)).addView(mapView);
		locateButton = findViewById(R.id.map_locate);
		locateButton.setOnClickListener(new LocateToggleClickListener(this));
		findViewById(R.id.map_refresh).setOnClickListener(new MapRefreshClickListener(this));
		findViewById(R.id.map_close).setOnClickListener(new MapCloseClickListener(this));
		locationClient = new LocationClient(this);
		myLocationOverlay = new MyLocationOverlay(mapView);
		mapView.getOverlays().add(myLocationOverlay);
		// Loading starts only after the map and the location overlay are in place.
		dataLoader.reload();
	}

	public static void setItems(CListMapActivity a, ArrayList items) { a.items = items; }
	public static ArrayList<FeedItem2> getItems(CListMapActivity a) { return a.items; }
	public static Handler getHandler(CListMapActivity a) { return a.handler; }
	/**
	 * The argument is not used; the controller comes from the static mapView.
	 */
	public static MapController getMapController(CListMapActivity a) { return mapView.getController(); }
	public static int getSelectedIndex(CListMapActivity a) { return a.selectedIndex; }
	public static void setSelectedIndex(CListMapActivity a, int index) { a.selectedIndex = index; }
	public static boolean isLocating(CListMapActivity a) { return a.locating; }
	public static void setLocating(CListMapActivity a, boolean locating) { a.locating = locating; }
	public static View getLocateButton(CListMapActivity a) { return a.locateButton; }

	/** Before the first fix is asked for: fixes go to MapLocationListener, registered once. */
	public static void prepareLocation(CListMapActivity a)
	{
		// Registers the listener only once; later calls return right away.
		if (a.locationListener != null) return;
		a.locationListener = new MapLocationListener(a);
		a.locationClient.registerLocationListener(a.locationListener);
	}
}
