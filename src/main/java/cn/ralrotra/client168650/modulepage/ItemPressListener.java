/*
 * Handles a click on an ImageTitle image or on the text row added under it, by looking at the
 * item's actions. Several actions open ContentActivityGroup with the item under "mitem", exactly
 * one runs through ActionHandler, and a null or empty list makes the click do nothing.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ContentActivityGroup;

import unnamed.ActionHandler;
import unnamed.FeedItem;
import unnamed.ActionItem;

class ItemPressListener implements View.OnClickListener
{
	final ModulePageLayout pageLayout;
	final FeedItem item;

	ItemPressListener(final ModulePageLayout pageLayout, final FeedItem item)
	{
		this.pageLayout = pageLayout;
		this.item = item;
	}

	public void onClick(View view)
	{
		if (this.item.actions != null && this.item.actions.size() > 0)
		{
			// Prefer the action marked as default, else the first one
			ActionItem actionItem = this.item.actions.get(0);
			int i = 0;
			while (i < this.item.actions.size())
			{
				if (this.item.actions.get(i).isDefault)
				{
					actionItem = this.item.actions.get(i);
					break;
				}
				++i;
			}
			// With two or more actions the default picked above is not used; the next screen gets
			// the whole item.
			if (this.item.actions.size() > 1)
			{
				Intent intent = new Intent(this.pageLayout.context, ContentActivityGroup.class);
				intent.putExtra("mitem", this.item);
				this.pageLayout.context.startActivity(intent);
			}else if ((this.item.actions.size() == 1) && (actionItem != null)){
				ActionHandler.handle(this.pageLayout.context, actionItem);
			}
		}
	}
}
