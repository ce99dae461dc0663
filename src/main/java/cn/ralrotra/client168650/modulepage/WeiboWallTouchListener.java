/*
 * Gives a weibo wall row press feedback: a down event paints row_pressed, and any non-move event
 * repaints the normal background. Restoring reads the adapter's moduleStyle and owning layout. A
 * nonzero bgStyle first resets to row_normal, then setBGColor applies the style. Styles 8 and 9
 * then override that with the colour schema's even or odd colour for the stored position.
 */
package cn.ralrotra.client168650.modulepage;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.R;

class WeiboWallTouchListener implements android.view.View.OnTouchListener
{
	final WeiboWallAdapter adapter;
    final int position;

	WeiboWallTouchListener(WeiboWallAdapter weibowalladapter, int i)
	{
		adapter = weibowalladapter;
		position = i;
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionevent)
	{
	    // A move keeps the pressed colour while up or cancel restores the background.
	    if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
	        view.setBackgroundColor(view.getResources().getColor(R.color.row_pressed));
	    else
	    if(motionevent.getAction() != MotionEvent.ACTION_MOVE)
	    {
		    if(adapter.moduleStyle.bgStyle != 0)
			    view.setBackgroundColor(view.getResources().getColor(R.color.row_normal));
         adapter.  layout.setBGColor(view, adapter.moduleStyle.bgStyle);
          if(adapter.moduleStyle.bgStyle > 7)
                if(adapter.moduleStyle.bgStyle == 8)
                {
                    // For example, position 3 under style 8 gets primaryOddColor, while position 4
                    // gets primaryEvenColor.
                    if(position % 2 == 0)
                        view.setBackgroundColor(adapter.  layout.colorSchema.primaryEvenColor);
                    else
                        view.setBackgroundColor(adapter.  layout.colorSchema.primaryOddColor);
                } else
                if(adapter.moduleStyle.bgStyle == 9)
                {
                    if(position % 2 == 0)
                        view.setBackgroundColor(adapter.  layout.colorSchema.secondaryEvenColor);
                    else
                        view.setBackgroundColor(adapter.  layout.colorSchema.secondaryOddColor);
                }
	    }
	    // Returning false leaves the event unconsumed, so the view's click handling still runs.
	    return false;
	}
}
