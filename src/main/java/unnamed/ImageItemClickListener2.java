package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListGridActivity;

/**
 * Handles a tap on a feed-item cell by choosing one of the item's actions and handing it to
 * ActionHandler after the activity has been prepared.
 */
final class ImageItemClickListener2 implements View.OnClickListener {

	private ImageGridAdapter2 adapter;
	private FeedItem2 item;

	ImageItemClickListener2(ImageGridAdapter2 adapter, FeedItem2 item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		// Items with a null or empty action list ignore the tap.
		if (this.item.actions != null && this.item.actions.size() > 0) {
			// Prefer the action flagged as default, else the first one
			ActionItem actionitem = this.item.actions.get(0);

			// Example: actions [A, B(default), C] picks B; if none is flagged default, A, the
			// first, is used.
			for (int i = 0; i < this.item.actions.size(); i++) {
				if (this.item.actions.get(i).isDefault) {
					actionitem = this.item.actions.get(i);
					break;
				}
			}

			if (actionitem != null) {
				CListGridActivity.prepareAction(this.adapter.activity);
				ActionHandler.handle(this.adapter.activity, actionitem);
			}

		}
	}
}
