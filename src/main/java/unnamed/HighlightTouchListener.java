/*
 * Highlights a full-layout row while it is pressed. ACTION_DOWN sets the yellow background, and
 * any later action except ACTION_MOVE, such as up or cancel, restores the dark colour. Returning
 * false leaves the event for the row's click listener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.R;

/**
 * 高亮显示
 */
final class HighlightTouchListener implements android.view.View.OnTouchListener
{
	HighlightTouchListener(FullListAdapter adapter)
	{
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
		{
			v.setBackgroundColor(v.getResources().getColor(
					R.color.yellow_bg));
		}

		else if (event.getAction() != MotionEvent.ACTION_MOVE)
		{
			v.setBackgroundColor(v.getResources().getColor(
					R.color.list_background_color_dark));
		}
		return false;
	}

}
