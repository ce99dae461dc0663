/*
 * Acts on a row click for the FeedItem fixed at construction, using the adapter's context. With
 * more than one action it opens ContentActivityGroup carrying the item as the "mitem" extra. With
 * exactly one action it hands that action to ActionHandler.handle. With no actions or a null list
 * it does nothing.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ContentActivityGroup;

import unnamed.ActionHandler;
import unnamed.ActionItem;
import unnamed.FeedItem;

class WeiboWallItemClickListener implements android.view.View.OnClickListener
{
	final WeiboWallAdapter adapter;
    final FeedItem item;

	WeiboWallItemClickListener(WeiboWallAdapter weibowalladapter, FeedItem feeditem)
	{
		adapter = weibowalladapter;
		item = feeditem;
	}

	@Override
	public void onClick(View v)
	{
		if(item.actions != null && item.actions.size() > 0)
		{
			// The first isDefault action wins, else the first in the list; only the single-action
			// branch uses the result.
			ActionItem defaultAction = item.actions.get(0);
			for(int j = 0; j < item.actions.size(); j++)
			{
				if(!item.actions.get(j).isDefault)
					continue;
				defaultAction = item.actions.get(j);
				break;
			}

			if(item.actions.size() > 1)
			{
			    Intent intent = new Intent(adapter.context, ContentActivityGroup.class);
			    intent.putExtra("mitem", item);
			    adapter.context.startActivity(intent);
			} else
			if(item.actions.size() == 1 && defaultAction != null)
				ActionHandler.handle(adapter.context, defaultAction);
		}
	}
}
