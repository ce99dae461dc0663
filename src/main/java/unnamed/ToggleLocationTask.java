/*
 * Flips the map activity's locating flag and applies the new state. Turning it on starts the
 * location client if needed, prepares and requests a location, enables the compass, and shows the
 * locate-on button image. Turning it off stops the client if it was started, disables the compass,
 * and shows the locate-off image.
 */
package unnamed;

import cn.ralrotra.client168650.CListMapActivity;
import cn.ralrotra.client168650.R;

/**
 * 切换定位状态的内部类
 */
final class ToggleLocationTask implements Runnable {
	/**
	 * 地图定位Listener
	 */
	private LocateToggleClickListener toggleListener;

	/**
	 * 构造函数
	 * 
	 * @param listener
	 *            地图定位Listener
	 */
	ToggleLocationTask(final LocateToggleClickListener listener) {
		this.toggleListener = listener;
	}

	@Override
	public void run() {
		CListMapActivity.setLocating(this.toggleListener.mapActivity, !CListMapActivity.isLocating(this.toggleListener.mapActivity));
		if (CListMapActivity.isLocating(this.toggleListener.mapActivity)) {
			// The isStarted checks keep start and stop from being called on a client that is
			// already in that state.
			if (!toggleListener.mapActivity.locationClient.isStarted()) {
				toggleListener.mapActivity.locationClient.start();
			}
			CListMapActivity.prepareLocation(this.toggleListener.mapActivity);
			toggleListener.mapActivity.locationClient.requestLocation();
			toggleListener.mapActivity.myLocationOverlay.enableCompass();
			CListMapActivity.getLocateButton(this.toggleListener.mapActivity).setBackgroundResource(R.drawable.locate_on);
		} else {
			if (toggleListener.mapActivity.locationClient.isStarted()) {
				toggleListener.mapActivity.locationClient.stop();
			}
			toggleListener.mapActivity.myLocationOverlay.disableCompass();
			CListMapActivity.getLocateButton(this.toggleListener.mapActivity).setBackgroundResource(R.drawable.locate_off);
		}
	}
}
