/*
 * Click listener for one row of the full list. It picks an action of the tapped item and hands it
 * to ActionHandler after closing CListFullActivity's view. An item with a null or empty action
 * list does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListFullActivity;

final class ListFullClickListener implements View.OnClickListener {
    private FullListAdapter owner;
    private FeedItem2 item;

    ListFullClickListener(FullListAdapter owner, FeedItem2 item) {
        this.owner = owner;
        this.item = item;
    }

    public final void onClick(View view) {
        if (this.item.actions != null && this.item.actions.size() > 0) {
            // use the first selected action, falling back to the first one
            ActionItem action = this.item.actions.get(0);

            for (int index = 0; index < this.item.actions.size(); ++index) {
                if (this.item.actions.get(index).isDefault) {
                    action = this.item.actions.get(index);
                    break;
                }
            }

            if (action != null) {
                // The view is closed before the action is handled.
                CListFullActivity.closeView(this.owner.activity);
                ActionHandler.handle(this.owner.activity, action);
            }

        }
    }
}
