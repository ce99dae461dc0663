/*
 * Touch handler for the inner-mode WebView. Any touch hides the menu bar and toolbar and shows
 * both floating buttons, then returns false so the WebView still scrolls and takes clicks. During
 * a move, it lets the outer views take touches only for a rightward swipe while the page is
 * scrolled fully left.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.WebActivity;

final class WebLayoutTouchListener implements View.OnTouchListener {

	private WebActivityLayout webActivityLayout;

	WebLayoutTouchListener(WebActivityLayout webActivityLayout,
			WebActivity webActivity) {
		super();
		this.webActivityLayout = webActivityLayout;

	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (this.webActivityLayout.activity.innerMode) {
			ContentActivityGroup.menuBar.hide();
		} else {
			this.webActivityLayout.activity.menuBar.hide();
		}
		WebActivity.getToolbarLayout(this.webActivityLayout.activity).setVisibility(View.GONE);
		WebActivity.getBottomFloatButton(this.webActivityLayout.activity).setVisibility(
				View.VISIBLE);
		WebActivity.getTopFloatButton(this.webActivityLayout.activity).setVisibility(
				View.VISIBLE);

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.webActivityLayout.downX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
		}

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			if (!v.hasFocus()) {
				v.requestFocus();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			this.webActivityLayout.moveX = event.getX();
			// Example: down at x 200 and a move to x 260 give 200 - 260 = -60, so with scrollX 0
			// both outer views become touchable. A leftward move or a scrolled page blocks them.
			if (v.getScrollX() == 0
					&& this.webActivityLayout.downX - this.webActivityLayout.moveX < 0) {
				ContentActivityGroup.mainView.setTouchable(true);
				this.webActivityLayout.activity.mainview
						.setTouchable(true);
			} else {
				ContentActivityGroup.mainView.setTouchable(false);
				this.webActivityLayout.activity.mainview
						.setTouchable(false);
			}
			break;
		}		
		return false;
	}
}
