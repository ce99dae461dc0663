/*
 * Touch handler on the standalone file list title bar; any touch hides the activity's menu bar and
 * returns false, so the title bar's own handling continues.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.FileListActivity;

/**
 * 移动标题条后的消息处理函数，关闭菜单栏。
 */
final class TitleTouchListener4 implements View.OnTouchListener {
	private FileListLayout layout;

	TitleTouchListener4(FileListLayout listview, FileListActivity ctx) {
		layout = listview;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// 隐藏菜单栏
		layout.activity.menuBar.hide();
		return false;
	}
}
