/*
 * Row highlight for the feed list. Touch-down paints the row the selected gray, and any later
 * event other than a move restores the light gray.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.R;

final class TouchHighlightListener2 implements View.OnTouchListener
{
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		// Action 0 is ACTION_DOWN and 2 is ACTION_MOVE, so up and cancel both clear the highlight.
		// Returning false lets click handling continue.
		if (motionevent.getAction() == 0)
		{
			view.setBackgroundColor(view.getResources().getColor(R.color.clist_selected_gray));
		}
		else
		if (motionevent.getAction() != 2)
		{
			view.setBackgroundColor(view.getResources().getColor(R.color.clist_light_gray));
		}
		return false;
	}

	TouchHighlightListener2(FeedListAdapter feedlistadapter)
	{
	}
}
