/*
 * Touch handler on the standalone file list that hides the activity's menu bar on any touch. It
 * returns false, so scrolling and row clicks still work.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.FileListActivity;

/**
 * 移动列表后的消息处理函数，关闭菜单栏。
 */
final class ListTouchListener2 implements View.OnTouchListener {
	private FileListLayout layout;

	ListTouchListener2(FileListLayout listview, FileListActivity ctx) {
		layout = listview;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		// 隐藏菜单栏
		layout.activity.menuBar.hide();
		return false;
	}
}
