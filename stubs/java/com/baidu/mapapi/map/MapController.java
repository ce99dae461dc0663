// Stand-in for the map SDK's MapController (outside code): moves and zooms its MapView at once,
// without animation.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private MapView mapView;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point) {
		mapView.center = point;
		mapView.invalidate();
	}

	public void setZoom(int zoom) {
		mapView.zoom = zoom;
		mapView.invalidate();
	}

	public void enableClick(boolean enabled) {
		mapView.clickable = enabled;
	}

	public void animateTo(GeoPoint point, Message done) {
		setCenter(point);
		if (done != null) {
			done.sendToTarget();
		}
	}
}
