/*
 * Handles taps on list rows by looking up the FeedItem at the tapped position and acting on its
 * actions. A row with a null or empty action list does nothing. A row with several actions opens
 * ContentActivityGroup with the item. A row with exactly one action is dispatched directly through
 * ActionHandler.
 */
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

class ListItemClickListener implements AdapterView.OnItemClickListener
{
	final ModulePageLayout pageLayout;
	final ArrayList items;

	ListItemClickListener(final ModulePageLayout pageLayout, final ArrayList items)
	{
		this.pageLayout = pageLayout;
		this.items = items;
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
	{
		// position indexes items directly, so the list adapter must show items in the same order
		// with no header rows.
		if ((((FeedItem)this.items.get(position)).actions != null) && (((FeedItem)this.items.get(position)).actions.size() > 0))
		{
			FeedItem item = (FeedItem)this.items.get(position);
			// Prefer the action marked as default, else the first one
			ActionItem actionItem = item.actions.get(0);
			int i = 0;
			while (i < item.actions.size())
			{
				if (item.actions.get(i).isDefault)
				{
					actionItem = item.actions.get(i);
					break;
				}
				++i;
			}
			if (item.actions.size() > 1)
			{
				// The whole item goes in the mitem extra, so FeedItem must be Serializable or
				// Parcelable for putExtra to accept it.
				Intent intent = new Intent(this.pageLayout.context, ContentActivityGroup.class);
				intent.putExtra("mitem", item);
				this.pageLayout.context.startActivity(intent);
			}else if ((item.actions.size() == 1) && (actionItem != null)){
				ActionHandler.handle(this.pageLayout.context, actionItem);
			}
		}
	}
}
