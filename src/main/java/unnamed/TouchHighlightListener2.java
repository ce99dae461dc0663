package unnamed;

import android.view.MotionEvent;
import android.view.View;

final class TouchHighlightListener2 implements View.OnTouchListener
{
	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		if (motionevent.getAction() == 0)
		{
			view.setBackgroundColor(view.getResources().getColor(0x7f080022));
		}
		else
		if (motionevent.getAction() != 2)
		{
			view.setBackgroundColor(view.getResources().getColor(0x7f080020));
		}
		return false;
	}

	TouchHighlightListener2(FeedListAdapter feedlistadapter)
	{
	}
}
