/*
 * Builds a fixed ActionItem for the pay menu row and hands it to ActionHandler with the activity.
 * The title comes from a string resource id, and requireLogin is set on the item.
 */
package unnamed;

import android.view.View;

final class PayClickListener implements View.OnClickListener {
	private MenuAdapter2 adapter;
	
	PayClickListener(MenuAdapter2 arg){
		adapter=arg;
	}

	public final void onClick(final View arg0) {
		ActionItem item = new ActionItem();
		item.actionId = 700;
		item.title = adapter.activity.getString(2131165234);
		item.zid = 0;
		item.actionType = 3;
		item.sourceId = "3";
		item.requireLogin = true;

		ActionHandler.handle(adapter.activity, item);
	}
	
}
