package cn.ralrotra.client168650.modulepage;

import android.view.MotionEvent;
import android.view.View;

/**
 * Row touch feedback for the weibo wall, with the same logic as the text-image adapter; position
 * sets the stripe parity.
 */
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
	    // 0 is ACTION_DOWN and 2 is ACTION_MOVE, so a move keeps the pressed colour while up or
	    // cancel restores the background.
	    if(motionevent.getAction() == 0)
	        view.setBackgroundColor(view.getResources().getColor(0x7f08002a));
	    else
	    if(motionevent.getAction() != 2)
	    {
		    if(adapter.moduleStyle.bgStyle != 0)
			    view.setBackgroundColor(view.getResources().getColor(0x7f08002b));
         // The base colour is restored first; the parity stripe below then overrides it for styles
         // 8 and 9.
         adapter.  layout.setBGColor(view, adapter.moduleStyle.bgStyle);
          if(adapter.moduleStyle.bgStyle > 7)
                if(adapter.moduleStyle.bgStyle == 8)
                {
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
	    // Not consuming the event lets the click listener still fire.
	    return false;
	}
}
