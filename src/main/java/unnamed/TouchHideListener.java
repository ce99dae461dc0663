/*
 * Inner-mode list touch handler: any touch hides the shared ContentActivityGroup menu bar and
 * returns false, so list scrolling and clicks continue.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.ContentActivityGroup;
import cn.ralrotra.client168650.FileListActivity;

/**
 * 触摸列表后的消息处理函数
 */
final class TouchHideListener implements View.OnTouchListener {
	TouchHideListener(FileListLayout layout, FileListActivity ctx) {}

	public final boolean onTouch(View v, MotionEvent event) {
		// 隐藏菜单栏
		ContentActivityGroup.menuBar.hide();
		return false;
	}
}
