/*
 * Menu-button handler on the standalone file list title bar; each click toggles the activity's
 * menu bar between shown and hidden.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.FileListActivity;

/**
 * 单击菜单键显示/隐藏菜单。
 */
final class MenuClickListener9 implements View.OnClickListener {

	private FileListLayout layout;

	MenuClickListener9(FileListLayout listview, FileListActivity ctx) {
		layout = listview;
	}

	public final void onClick(final View v) {
		// 显示/隐藏菜单
		layout.activity.menuBar.toggle();
	}

}
