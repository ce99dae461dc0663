/*
 * Back-button handler for the option list screen; a click finishes the OptionListActivity that the
 * layout belongs to.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.OptionListActivity;

/**
 * 单击返回键退出活动。
 */
final class OptionBackClickListener implements View.OnClickListener {
	private OptionListLayout layout;

	OptionBackClickListener(OptionListLayout listview, OptionListActivity ctx) {
		layout = listview;
	}

	public final void onClick(final View v) {
		// 关闭当前活动
		layout.activity.finish();
	}
}
