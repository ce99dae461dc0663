/*
 * Draws pageCount dots centred in the view and fills the dot at pageIndex with orange; each setter
 * calls invalidate so the row is redrawn.
 */
package cn.ralrotra.client168650.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of page dots under a carousel; the dot of the current page is filled.
 */
public class PointPageView extends View {

	private int pageCount;
	private int pageIndex;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public PointPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageCount(int count) {
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index) {
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Worked example: height 20 gives a radius of 5 and a centre spacing of 20; with width 200
		// and 5 pages, x is (200-80)/2 = 60, so the centres fall at 60 to 140.
		float r = getHeight() / 4f;
		float step = r * 4;
		float x = (getWidth() - step * (pageCount - 1)) / 2;
		// A count of 0 draws nothing, and an index outside 0 to pageCount-1 leaves every dot gray.
		for (int i = 0; i < pageCount; i++) {
			paint.setColor(i == pageIndex ? 0xFFFF6600 : 0xFFBBBBBB);
			canvas.drawCircle(x + step * i, getHeight() / 2f, r, paint);
		}
	}
}
