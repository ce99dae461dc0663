/*
 * Touch handler on the registration layout that hides the menu bar on any touch and returns false,
 * so the event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.RegActivity;

final class RegLayoutTouchListener implements View.OnTouchListener
{
	private RegLayout owner;

	RegLayoutTouchListener(RegLayout layout, RegActivity activity)
	{
		owner = layout;
	}

	public final boolean onTouch(View view, MotionEvent motionevent)
	{
		owner.activity.menuBar.hide();
		return false;
	}
}
