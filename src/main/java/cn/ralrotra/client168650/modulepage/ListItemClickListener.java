package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client168650.ContentActivityGroup;

import java.util.ArrayList;

import unnamed.ActionHandler;
import unnamed.FeedItem;
import unnamed.ActionItem;

/**
 * List click handler choosing an action for the FeedItem at the clicked position.
 */
class ListItemClickListener implements AdapterView.OnItemClickListener
{
	final ModulePageLayout pageLayout;
	final ArrayList items;

	ListItemClickListener(final ModulePageLayout pageLayout, final ArrayList items)
	{
		this.pageLayout = pageLayout;
		this.items = items;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		// paramInt indexes items directly, so the list adapter must show items in the same order
		// with no header rows.
		if ((((FeedItem)this.items.get(paramInt)).actions != null) && (((FeedItem)this.items.get(paramInt)).actions.size() > 0))
		{
			FeedItem item = (FeedItem)this.items.get(paramInt);
			// Prefer the action marked as default, else the first one
			ActionItem actionItem = (ActionItem)item.actions.get(0);
			int i = 0;
			while (i < item.actions.size())
			{
				if (((ActionItem)item.actions.get(i)).isDefault == true)
				{
					actionItem = (ActionItem)item.actions.get(i);
					break;
				}
				++i;
			}
			// More than one action opens ContentActivityGroup with the item under "mitem"; exactly
			// one runs through ActionHandler.
			if (item.actions.size() > 1)
			{
				Intent intent = new Intent(this.pageLayout.context, ContentActivityGroup.class);
				intent.putExtra("mitem", item);
				this.pageLayout.context.startActivity(intent);
			}else if ((item.actions.size() == 1) && (actionItem != null)){
				ActionHandler.handle((Context) this.pageLayout.context, actionItem);
			}
		}
	}
}
