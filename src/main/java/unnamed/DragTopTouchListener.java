/*
 * Drag handler for the top floating button. Each move shifts it vertically by the raw-Y distance
 * since the previous event and keeps it between 0 and the activity's max bottom. The bottom
 * floating button moves to the same vertical span. It shares the last raw Y and the dragging flag
 * in WebActivity with DragBottomTouchListener.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.WebActivity;

final class DragTopTouchListener implements View.OnTouchListener {

	private WebActivityLayout webActivityLayout;

	DragTopTouchListener(WebActivityLayout webActivityLayout,
			WebActivity webActivity) {
		super();
		this.webActivityLayout = webActivityLayout;

	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		// The press records the starting raw Y; without it, the first move would use whatever Y
		// the other button's drag left behind.
		case MotionEvent.ACTION_DOWN: {
			WebActivity.setLastRawY(this.webActivityLayout.activity,
					(int) event.getRawY());
			WebActivity.setDragging(this.webActivityLayout.activity, true);
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (WebActivity.isDragging(this.webActivityLayout.activity)) {
				int deltaY = (int) event.getRawY()
						- WebActivity.getLastRawY(this.webActivityLayout.activity);

				int left = view.getLeft();
				int right = view.getRight();
				int top = view.getTop() + deltaY;
				int bottom = view.getBottom() + deltaY;

				int left2 = WebActivity.getBottomFloatButton(this.webActivityLayout.activity).getLeft();
				int right2 = WebActivity.getBottomFloatButton(this.webActivityLayout.activity).getRight();

				// Above the top edge, the view is pinned at 0 with its height kept, e.g. top -20
				// and height 60 become 0..60.
				if (top < 0) {

					top = 0;
					bottom = top + view.getHeight();
				}
				if (bottom > WebActivity.getMaxBottom(this.webActivityLayout.activity)) {

					bottom = WebActivity.getMaxBottom(this.webActivityLayout.activity);
					top = bottom - view.getHeight();

				}

				view.layout(left, top, right, bottom);
				WebActivity.getBottomFloatButton(this.webActivityLayout.activity).layout(left2,
						top, right2, bottom);

				WebActivity.setLastRawY(this.webActivityLayout.activity,
						(int) event.getRawY());
			}
			break;
		}
		case MotionEvent.ACTION_UP: {

			WebActivity.setDragging(this.webActivityLayout.activity, false);
			break;
		}
		}
		// Not consuming the event keeps the button's click handling working.
		return false;
	}

}
