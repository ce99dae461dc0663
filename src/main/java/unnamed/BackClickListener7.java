/*
 * Back-button handler for the file list title bar; a click finishes the FileListActivity held by
 * the layout, closing the file browser screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.FileListActivity;

/**
 * 单击返回键退出活动。
 */
final class BackClickListener7 implements View.OnClickListener {

	private FileListLayout layout;

	BackClickListener7(FileListLayout listview, FileListActivity ctx) {
		layout = listview;
	}

	public final void onClick(final View v) {
		// 关闭当前活动
		layout.activity.finish();
	}

}
