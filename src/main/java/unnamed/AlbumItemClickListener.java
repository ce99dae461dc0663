/*
 * Handles a tap on a gallery item by picking one of its actions and passing it to ActionHandler,
 * after closing the activity's view. Items are read from the activity's item list at the tapped
 * position. A tap on a position outside the list, or on an item with a null or empty action list,
 * does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client168650.CListGalleryActivity;

final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    private GalleryLayout owner;

    AlbumItemClickListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Both size checks must hold before get(position) runs, so a click that arrives after the
        // list has shrunk is ignored.
        if (CListGalleryActivity.getItems(this.owner.activity).size() > 0 && CListGalleryActivity.getItems(this.owner.activity).size() > position) {
            FeedItem2 item = (FeedItem2) CListGalleryActivity.getItems(this.owner.activity).get(position);
            if (item.actions != null && item.actions.size() > 0) {
                // use the first selected action, falling back to the first one
                ActionItem action = item.actions.get(0);

                for (int index = 0; index < item.actions.size(); ++index) {
                    if (item.actions.get(index).isDefault) {
                        action = item.actions.get(index);
                        break;
                    }
                }

                if (action != null) {
                    // The view is closed before the action is handled.
                    CListGalleryActivity.closeView(this.owner.activity);
                    ActionHandler.handle(this.owner.activity, action);
                }

            }
        }
    }
}
