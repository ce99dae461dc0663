/*
 * Highlights an event row while it is pressed and then restores its alternating background.
 * ACTION_DOWN sets yellow. Any other action except ACTION_MOVE sets dark for odd positions and
 * light for even ones, matching FullListAdapter.getView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.R;

/**
 * 小列表整行的高亮监听
 */
final class ItemTouchListener implements android.view.View.OnTouchListener
{
	/**
	 * Must be the row's adapter position, because its parity chooses the restored colour.
	 */
	private int position;
	
	ItemTouchListener(FullListAdapter adapter, int position)
	{
		this.position = position;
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
			if (position % 2 == 1)
			{
				v.setBackgroundColor(v.getResources().getColor(
						R.color.list_background_color_dark));
			}

			else
			{
				v.setBackgroundColor(v.getResources().getColor(
						R.color.list_background_color_light));
			}
		}
		// Returning false lets the row's click listener still run after the touch.
		return false;
	}

}
