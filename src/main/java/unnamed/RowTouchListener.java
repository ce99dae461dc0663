/*
 * Gives file rows press feedback. A down event paints the active colour and moves keep it. Any
 * other action, such as up or cancel, restores the row's alternating gray or white colour. It
 * returns false so the row's click listener still fires.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.R;

/**
 * 行触摸消息处理函数
 */
final class RowTouchListener implements View.OnTouchListener {
	private int position;

	RowTouchListener(FileListAdapter adapter, int pos) {
		position = pos;
	}

	public final boolean onTouch(final View row, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			row.setBackgroundColor(row.getResources().getColor(R.color.list_background_active));
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
		} else {
			if (position % 2 == 1) {
				row.setBackgroundColor(row.getResources().getColor(R.color.list_background_gray));
			} else {
				row.setBackgroundColor(row.getResources().getColor(R.color.list_background_white));
			}
		}
		return false;
	}
}
