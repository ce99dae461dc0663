/*
 * Finishes the map activity when its close button is clicked; no other state is changed here.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListMapActivity;

/**
 * 单击Close按钮监听器。
 */
public final class MapCloseClickListener implements
		android.view.View.OnClickListener {

	private CListMapActivity activity;

	public MapCloseClickListener(CListMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
