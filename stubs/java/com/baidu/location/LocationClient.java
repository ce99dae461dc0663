// Stand-in for the location SDK's LocationClient (outside code). It hands on to Android's
// LocationManager (GPS provider): start/stop follow its updates, requestLocation delivers the last
// known fix (no fix, no call). Without the location permission it delivers nothing.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient implements LocationListener {
	private LocationManager locationManager;
	private ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void start() {
		try {
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, this, Looper.getMainLooper());
			started = true;
		} catch (SecurityException e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		locationManager.removeUpdates(this);
		started = false;
	}

	public boolean isStarted() {
		return started;
	}

	public int requestLocation() {
		try {
			Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (last != null) {
				onLocationChanged(last);
			}
			return 0;
		} catch (SecurityException e) {
			e.printStackTrace();
			return 1;
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		BDLocation fix = new BDLocation(location);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(fix);
		}
	}
}
