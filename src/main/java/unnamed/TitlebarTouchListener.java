/*
 * Hides the activity's menu bar when the title bar is touched. It returns false, so the title
 * bar's own touch handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CListGridImgTxtActivity;

final class TitlebarTouchListener implements View.OnTouchListener {
	private ListGridLayout layout;
	
	TitlebarTouchListener(ListGridLayout layout, CListGridImgTxtActivity activity) {
		this.layout = layout;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.layout.activity.menuBar.hide();
		return false;
	}

}
