package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CListGridActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

final class GridTouchListener2 implements View.OnTouchListener {

	GridTouchListener2(GridPageLayout layout, CListGridActivity activity) {
	}

	/**
	 * In inner mode a grid touch closes the shared ContentActivityGroup menu. The event still
	 * reaches the grid.
	 */
	public final boolean onTouch(View view, MotionEvent motionevent) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
