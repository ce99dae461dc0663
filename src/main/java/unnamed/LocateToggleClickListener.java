/*
 * Click handler for the locate button on the map. A click posts a ToggleLocationTask to the map
 * activity's handler, and that task reaches the activity through this listener's field.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListMapActivity;

/**
 * 定位控制按钮点击事件辅助类
 */
public final class LocateToggleClickListener implements View.OnClickListener {
	/**
	 * 地图Activity类对象
	 */
	final CListMapActivity mapActivity;

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            地图Activity类对象
	 */
	public LocateToggleClickListener(final CListMapActivity activity) {
		this.mapActivity = activity;
	}

	@Override
	public void onClick(final View v) {
		CListMapActivity.getHandler(this.mapActivity).post(new ToggleLocationTask(this));
	}
}
