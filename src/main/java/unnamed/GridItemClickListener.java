/*
 * Opens a feed item when its whole large-style card is tapped. It uses the same choice as the
 * image listener: the first isDefault action, else the first action. A null or empty action list
 * ignores the tap, and navigation is prepared before the action is handled.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListGridImgTxtActivity;

final class GridItemClickListener implements android.view.View.OnClickListener {
	private ImageTextGridAdapter adapter;
	private FeedItem2 item;

	GridItemClickListener(ImageTextGridAdapter adapter, FeedItem2 item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		if (item.actions == null || item.actions.size() <= 0) {
			return;
		}
		ActionItem action = item.actions.get(0);
		for (int i = 0; i < item.actions.size(); i++) {
			if (item.actions.get(i).isDefault) {
				action = item.actions.get(i);
				break;
			}
		}
		if (action != null) {
			CListGridImgTxtActivity.prepareNavigation(this.adapter.activity);
			ActionHandler.handle(this.adapter.activity, action);
		}
	}
}
