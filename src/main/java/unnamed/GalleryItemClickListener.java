package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.CListGalleryActivity;

/**
 * Handles a choice from a list dialog whose entries are the menu's actions, possibly followed by
 * extra entries.
 */
public final class GalleryItemClickListener implements DialogInterface.OnClickListener {
    private CListGalleryActivity activity;
    private CharSequence[] items;
    private ActionMenu result;

    public GalleryItemClickListener(CListGalleryActivity activity, ActionMenu result, CharSequence[] items) {
        this.activity = activity;
        this.result = result;
        this.items = items;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Indices below the action count map directly onto result.actions.
        if (which < this.result.actions.size()) {
            ActionHandler.handle(this.activity, this.result.actions.get(which));
        } else {
            boolean loadMore;
            // The first index past the actions starts another load only when read is false. Any
            // other index does nothing.
            if (which == this.result.actions.size() && !this.result.read) {
                loadMore = true;
            } else {
                loadMore = false;
            }

            if (loadMore) {
                (new Thread(CListGalleryActivity.getLoadTask(this.activity))).start();
            }
        }

    }
}
