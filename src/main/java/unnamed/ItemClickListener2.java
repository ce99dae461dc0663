/*
 * Click handler bound to one feed row that passes that FeedItem's action, with the adapter's
 * context, to ActionHandler.
 */
package unnamed;

import android.content.Context;
import android.view.View;

final class ItemClickListener2 implements View.OnClickListener
{
	private FeedListAdapter owner;
	private FeedItem item;

	ItemClickListener2(FeedListAdapter feedlistadapter, FeedItem feeditem)
	{
		item = feeditem;
		owner = feedlistadapter;
	}

	public final void onClick(View view)
	{
		ActionHandler.handle(owner.context, item.action);
	}
}
