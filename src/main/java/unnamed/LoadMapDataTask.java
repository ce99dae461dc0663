package unnamed;

import cn.ralrotra.client168650.CListMapActivity;

import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 读取地图列表数据的内部类
 */
public final class LoadMapDataTask implements Runnable {
	/**
	 * 地图Activity的引用
	 */
	final CListMapActivity mapActivity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            地图Activity的引用
	 */
	public LoadMapDataTask(final CListMapActivity activity) {
		this.mapActivity = activity;
	}

	@Override
	public void run() {
		try {
			// Runs off the UI thread; the map view is only changed by the task posted to the
			// handler.
			this.mapActivity.listResult = AppHelper.loadList(this.mapActivity,
					this.mapActivity.listRequest, 1, 0, false);
			if (this.mapActivity.listResult.status.success) {
				CListMapActivity.setItems(this.mapActivity, this.mapActivity.listResult.feedItems);
				// Degrees are scaled to integer microdegrees, for example 116.404 becomes
				// 116404000; the first item centres the map.
				int lon = (int) (Double.parseDouble(CListMapActivity.getItems(mapActivity).get(0).content.mapItem.longitude) * 1E6);
				int lat = (int) (Double.parseDouble(CListMapActivity.getItems(mapActivity).get(0).content.mapItem.latitude) * 1E6);
				GeoPoint point = new GeoPoint(lat, lon);
				CListMapActivity.getHandler(this.mapActivity).post(new ShowMapCenterTask(this, point));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
