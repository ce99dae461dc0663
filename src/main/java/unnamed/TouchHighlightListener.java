/*
 * Gives a touched large card a pressed look. Down sets clist_selected_gray, move leaves it, and
 * any other action, such as up or cancel, restores clist_light_gray. It returns false, so the
 * click listener still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.R;

final class TouchHighlightListener implements View.OnTouchListener {

	TouchHighlightListener(ImageTextGridAdapter adapter) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundColor(v.getResources().getColor(
					R.color.clist_selected_gray));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {

		} else {
			v.setBackgroundColor(v.getResources().getColor(
					R.color.clist_light_gray));
		}
		return false;
	}
}
