package cn.ralrotra.client168650.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that, as a base touch layout, hands every touch event to its touch listener
 * (whole gestures, the down event included) and still dispatches it to its children. Content
 * that scrolls sideways switches that off with setTouchable(false).
 */
public class LayoutRelative extends RelativeLayout {

	private boolean basetouch = false;
	private boolean touchable = true;
	private OnTouchListener touchListener;

	public LayoutRelative(Context context) {
		super(context);
	}

	public LayoutRelative(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LayoutRelative(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setBasetouch(boolean basetouch) {
		this.basetouch = basetouch;
	}

	public void setTouchable(boolean touchable) {
		this.touchable = touchable;
	}

	@Override
	public void setOnTouchListener(OnTouchListener l) {
		// The listener is kept here and not passed on to View, so it is called only from
		// dispatchTouchEvent.
		touchListener = l;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (basetouch && touchable && touchListener != null) {
			touchListener.onTouch(this, ev);
			super.dispatchTouchEvent(ev);
			// Returning true claims the gesture even when no child takes the down event, so moves
			// and the up keep arriving; the listener's result is ignored.
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
