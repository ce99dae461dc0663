/*
 * Touch handler on the grid page's title bar; any touch hides the menu bar and returns false so
 * the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CListGridActivity;

final class TitleTouchListener implements View.OnTouchListener {

	private GridPageLayout layout;

	TitleTouchListener(GridPageLayout layout, CListGridActivity activity) {
		this.layout = layout;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		this.layout.activity.menuBar.hide();
		return false;
	}
}
