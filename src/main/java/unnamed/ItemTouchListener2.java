package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class ItemTouchListener2 implements View.OnTouchListener {
	private MenuAdapter2 adapter;
	private int position;

	ItemTouchListener2(MenuAdapter2 arg, int position1) {
		adapter = arg;
		position = position1;
	}

	public final boolean onTouch(final View arg0, final MotionEvent arg1) {
		// pick the pressed or normal background by the row's place in the list
		if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
			if (position == 0) {
				if (position == adapter.items.size() - 1)
					arg0
							.setBackgroundResource(2130837660);
				else
					arg0
							.setBackgroundResource(2130837662);
			} else if (position == adapter.items.size() - 1)
				arg0
						.setBackgroundResource(2130837656);
			else
				arg0.setBackgroundResource(2130837658);
		} else if (arg1.getAction() != MotionEvent.ACTION_MOVE) {
			if (position == 0) {
				if (position == adapter.items.size() - 1)
					arg0
							.setBackgroundResource(2130837661);
				else
					arg0
							.setBackgroundResource(2130837663);
			} else if (position == adapter.items.size() - 1)
				arg0
						.setBackgroundResource(2130837657);
			else
				arg0.setBackgroundResource(2130837659);
		}
		return false;
	}
	
}
