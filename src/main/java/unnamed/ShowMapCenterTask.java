/*
 * Draws the loaded list items on the map once LoadMapDataTask posts this to the handler. run
 * centers the map on the given point at zoom level 14 and turns on map clicks and the built-in
 * zoom controls. It then builds a pin overlay from the loaded items with the map pin drawable and
 * adds it to the map. Finally it inflates the popup view, attaches it to the map and keeps it
 * hidden until it is needed.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client168650.CListMapActivity;

import cn.ralrotra.client168650.R;
import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 列表数据显示在地图上的内部类
 */
final class ShowMapCenterTask implements Runnable {
	/**
	 * 数据读取类的引用
	 */
	private LoadMapDataTask loader;
	/**
	 * 地图中心点
	 */
	private GeoPoint center;

	/**
	 * 构造函数
	 * 
	 * @param task
	 *            数据读取类的引用
	 * @param pt
	 *            地图中心点
	 */
	ShowMapCenterTask(final LoadMapDataTask task, final GeoPoint pt) {
		this.loader = task;
		this.center = pt;
	}

	@Override
	public void run() {
		CListMapActivity.getMapController(this.loader.mapActivity).setCenter(center);
		CListMapActivity.getMapController(this.loader.mapActivity).setZoom(14);
		CListMapActivity.getMapController(this.loader.mapActivity).enableClick(true);
		CListMapActivity.mapView.setBuiltInZoomControls(true);
		Drawable mark = this.loader.mapActivity.getResources().getDrawable(R.drawable.map_pin);
		// The bounds are set to the drawable's intrinsic size, because a drawable with empty
		// bounds draws nothing.
		mark.setBounds(0, 0, mark.getIntrinsicWidth(), mark.getIntrinsicHeight());
		// The pin overlay is built from the loaded items (filling overlayItems) and added to the map
		// before those items are passed to it.
		this.loader.mapActivity.pinOverlay = new MapPinOverlay(this.loader.mapActivity, mark,
				CListMapActivity.getItems(this.loader.mapActivity), CListMapActivity.mapView);
		CListMapActivity.mapView.getOverlays().add(this.loader.mapActivity.pinOverlay);
		this.loader.mapActivity.pinOverlay.addItem(this.loader.mapActivity.overlayItems);
		CListMapActivity.mapView.refresh();
		CListMapActivity.popupView = this.loader.mapActivity.getLayoutInflater().inflate(R.layout.map_popup, null);
		// 宽高为包裹内容，对齐方式为左上角
		CListMapActivity.mapView.addView(CListMapActivity.popupView, new MapView.LayoutParams(
				-2, -2, null, 51));
		CListMapActivity.popupView.setVisibility(View.GONE);
	}
}
