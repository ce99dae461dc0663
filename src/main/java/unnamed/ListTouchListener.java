/*
 * In inner mode, hides ContentActivityGroup's static menu bar on any grid touch. It returns false,
 * so the grid handles the touch normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CListGridImgTxtActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

final class ListTouchListener implements View.OnTouchListener {
	ListTouchListener(ListGridLayout layout, CListGridImgTxtActivity activity) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
