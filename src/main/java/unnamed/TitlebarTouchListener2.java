/*
 * Touch handler on the map card title bar that hides the menu bar on any touch, returning false so
 * the event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.MapCardActivity;

final class TitlebarTouchListener2 implements View.OnTouchListener
{
	private MapCardLayout owner;

	TitlebarTouchListener2(MapCardLayout layout, MapCardActivity activity)
	{
		owner = layout;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		owner.activity.menuBar.hide();
		return false;
	}
}
