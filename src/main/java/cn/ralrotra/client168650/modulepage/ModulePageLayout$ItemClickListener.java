package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ContentActivityGroup;

import unnamed.ActionHandler;
import unnamed.FeedItem;
import unnamed.ActionItem;

/**
 * Click handler for one FeedItem: several actions open ContentActivityGroup with the whole item, a
 * single action runs directly.
 */
class ModulePageLayout$ItemClickListener implements View.OnClickListener
{
	final ModulePageLayout this$0;
	final FeedItem val$item;

	ModulePageLayout$ItemClickListener(final ModulePageLayout arg1, final FeedItem item)
	{
		this.this$0 = arg1;
		this.val$item = item;
	}

	public void onClick(View paramView)
	{
		// A null or empty action list makes the click do nothing.
		if (this.val$item.actions != null && this.val$item.actions.size() > 0)
		{
			// Prefer the action marked as default, else the first one
			ActionItem actionItem = (ActionItem)this.val$item.actions.get(0);
			int i = 0;
			while (i < this.val$item.actions.size())
			{
				if (((ActionItem)this.val$item.actions.get(i)).isDefault == true)
				{
					actionItem = (ActionItem)this.val$item.actions.get(i);
					break;
				}
				++i;
			}
			// With more than one action the chosen default is not used here; the item travels in
			// the Intent under "mitem" instead.
			if (this.val$item.actions.size() > 1)
			{
				Intent intent = new Intent(this.this$0.context, ContentActivityGroup.class);
				intent.putExtra("mitem", this.val$item);
				this.this$0.context.startActivity(intent);
			}else if ((this.val$item.actions.size() == 1) && (actionItem != null)){
				ActionHandler.handle((Context) this.this$0.context, actionItem);
			}
		}
	}
}
