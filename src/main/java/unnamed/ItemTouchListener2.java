/*
 * Swaps a menu row's background between pressed and normal images as the row is touched. It
 * chooses the top, middle, bottom or single-row variant from the row's position and the adapter's
 * current item count.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.R;

final class ItemTouchListener2 implements View.OnTouchListener {
	private MenuAdapter2 adapter;
	private int position;

	ItemTouchListener2(MenuAdapter2 arg, int position1) {
		adapter = arg;
		position = position1;
	}

	/**
	 * Returns false so the touch is not consumed and the row's click listener still fires.
	 */
	public final boolean onTouch(final View view, final MotionEvent event) {
		// pick the pressed or normal background by the row's place in the list
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A row that is both first and last, such as position 0 in a one-item list, gets the
			// single variant.
			if (position == 0) {
				if (position == adapter.items.size() - 1)
					view
							.setBackgroundResource(R.drawable.option_single_pressed);
				else
					view
							.setBackgroundResource(R.drawable.option_top_pressed);
			} else if (position == adapter.items.size() - 1)
				view
						.setBackgroundResource(R.drawable.option_bottom_pressed);
			else
				view.setBackgroundResource(R.drawable.option_middle_pressed);
		} else if (event.getAction() != MotionEvent.ACTION_MOVE) {
			if (position == 0) {
				if (position == adapter.items.size() - 1)
					view
							.setBackgroundResource(R.drawable.option_single);
				else
					view
							.setBackgroundResource(R.drawable.option_top);
			} else if (position == adapter.items.size() - 1)
				view
						.setBackgroundResource(R.drawable.option_bottom);
			else
				view.setBackgroundResource(R.drawable.option_middle);
		}
		return false;
	}
	
}
