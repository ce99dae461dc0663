/*
 * Hides the shake screen's menu bar on any touch of the layout. It returns false, so the touch
 * still reaches the layout's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client168650.CShakeActivity;

final class ShakeLayoutTouchListener implements OnTouchListener
{
	private ShakeLayout layout;
	ShakeLayoutTouchListener(ShakeLayout layout, CShakeActivity shakeActivity)
	{
		this.layout = layout;
	}
	public final boolean onTouch(View view,MotionEvent event)
	{
		layout.shakeActivity.menuBar.hide();
		return false;
	}
}
