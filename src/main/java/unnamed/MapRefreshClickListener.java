/*
 * Refreshes the map screen by asking the activity's dataLoader to reload when the refresh button
 * is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListMapActivity;

public final class MapRefreshClickListener implements
		android.view.View.OnClickListener {

	private CListMapActivity activity;

	public MapRefreshClickListener(CListMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.dataLoader.reload();
	}
}
