/*
 * Touch handler for group-hosted lists that hides the shared group menu bar and returns false so
 * the touch still reaches the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CListActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

final class GroupTouchListener implements View.OnTouchListener {
	GroupTouchListener(ActivityHolder activityWrapper, CListActivity activity) {
	}

	public final boolean onTouch(View v, MotionEvent event) {

		
		ContentActivityGroup.menuBar.hide();

		return false;
	}
}
