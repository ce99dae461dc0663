/*
 * Lets the user drag the bottom floating button up and down, and the top floating button follows
 * to the same vertical span. The last raw Y and a dragging flag live in WebActivity and are shared
 * with DragTopTouchListener. Each move applies only the distance since the previous event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.WebActivity;

final class DragBottomTouchListener implements View.OnTouchListener {

	private WebActivityLayout webActivityLayout;

	DragBottomTouchListener(WebActivityLayout webActivityLayout,
			WebActivity webActivity) {
		super();
		this.webActivityLayout = webActivityLayout;

	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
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

				int left = WebActivity.getTopFloatButton(this.webActivityLayout.activity).getLeft();
				int right = WebActivity.getTopFloatButton(this.webActivityLayout.activity).getRight();

				int left2 = view.getLeft();
				int right2 = view.getRight();
				// Example: top 100, bottom 160 and a finger moved from raw Y 400 to 430 give
				// deltaY 30, so the view goes to 130..190.
				int top2 = view.getTop() + deltaY;
				int bottom2 = view.getBottom() + deltaY;

				if (top2 < 0) {
					top2 = 0;
					bottom2 = top2 + view.getHeight();
				}
				// The span is clamped to the activity's max bottom, keeping the height: with max
				// 180, the span 130..190 becomes 120..180.
				if (bottom2 > WebActivity.getMaxBottom(this.webActivityLayout.activity)) {
					bottom2 = WebActivity.getMaxBottom(this.webActivityLayout.activity);
					top2 = bottom2 - view.getHeight();
				}

				view.layout(left2, top2, right2, bottom2);
				WebActivity.getTopFloatButton(this.webActivityLayout.activity).layout(left, top2,
						right, bottom2);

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
		// Returning false leaves the event to the view, so its click listener still fires after a
		// tap.
		return false;
	}

}
