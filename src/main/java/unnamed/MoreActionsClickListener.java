/*
 * Shows the action menu for a row that has more than two visible actions, after closing any open
 * view. The menu is given the full action list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListFullActivity;

/**
 * 小列表的“更多操作”按钮监听
 */
final class MoreActionsClickListener implements android.view.View.OnClickListener
{
	private FullListAdapter adapter;
	private FeedItem2 item;

	MoreActionsClickListener(FullListAdapter adapter, FeedItem2 item)
	{
		this.adapter=adapter;
		this.item=item;
	}

	@Override
	public void onClick(View v)
	{
		CListFullActivity.closeView(adapter.activity);
		// 显示更多操作
		ActionHandler.showActionMenu(adapter.activity, item.actions);
	}

}
