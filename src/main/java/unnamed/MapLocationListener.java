/*
 * Receives location fixes from the Baidu location client and follows them on the map. Each
 * non-null fix is copied into the activity's location data (latitude, longitude, radius as
 * accuracy, and direction) and pushed to the my-location overlay. The map is then refreshed and
 * animated to the new point. Point-of-interest callbacks are ignored.
 */
package unnamed;

import cn.ralrotra.client168650.CListMapActivity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 地图Activity使用百度地图Listener转发类
 */
public final class MapLocationListener implements BDLocationListener {
	/**
	 * 地图Activity
	 */
	private CListMapActivity mapActivity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            地图Activity
	 */
	public MapLocationListener(final CListMapActivity activity) {
		this.mapActivity = activity;
	}

	@Override
	public void onReceiveLocation(final BDLocation location) {
		if (location == null) {
			return;
		}
		this.mapActivity.locationData.latitude = location.getLatitude();
		this.mapActivity.locationData.longitude = location.getLongitude();
		this.mapActivity.locationData.accuracy = location.getRadius();
		this.mapActivity.locationData.direction = location.getDerect();
		this.mapActivity.myLocationOverlay.setData(this.mapActivity.locationData);
		CListMapActivity.mapView.refresh();
		// Degrees are scaled by 1E6 into GeoPoint's integer form, with latitude first. For
		// example, a latitude of 30.5 becomes 30500000.
		GeoPoint pt = new GeoPoint(
				(int) (this.mapActivity.locationData.latitude * 1E6),
				(int) (this.mapActivity.locationData.longitude * 1E6));
		// A message obtained from the activity's handler with what set to 1 is passed along with
		// the animation target.
		CListMapActivity.getMapController(this.mapActivity).animateTo(
				pt,
				CListMapActivity.getHandler(this.mapActivity).obtainMessage(1));
	}

	@Override
	public void onReceivePoi(final BDLocation poiLocation) {
	}
}
