/*
 * Runs an action when the action button of a full-list row is tapped, by passing it to
 * ActionHandler together with the adapter's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListFullActivity;

/**
 * 小列表的某一行为按钮监听
 */
final class ActionClickListener implements android.view.View.OnClickListener
{
	private FullListAdapter adapter;
	private ActionItem action;
	private FeedItem2 item;

	ActionClickListener(FullListAdapter adapter, ActionItem action, FeedItem2 item)
	{
		this.adapter=adapter;
		this.action=action;
		this.item=item;
	}

	@Override
	public void onClick(View v)
	{
		// 执行此行为
		ActionHandler.handle(adapter.activity, action);
		// For code 402, or for mode 1 with kind 4, the row is also removed from the activity's
		// items. A new FullListAdapter is then set, and it reads the list again so the row
		// disappears.
		if (action.code == 402 || 
				(action.mode == 1 && action.kind == 4))
		{
			CListFullActivity.getItems(adapter.activity).remove(item);
			adapter.activity.listView.setAdapter(new FullListAdapter(adapter.activity,adapter.context));
		}		
	}

}
