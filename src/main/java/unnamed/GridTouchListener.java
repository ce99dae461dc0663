/*
 * Hides the activity's menu bar on any touch of the grid. It returns false, so the grid still
 * handles the touch itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CListGridImgTxtActivity;

final class GridTouchListener implements View.OnTouchListener {
	private ListGridLayout layout;
	
	GridTouchListener(ListGridLayout layout, CListGridImgTxtActivity activity) {
		this.layout = layout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}
	
}
