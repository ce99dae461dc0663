/*
 * Reacts to gallery selection changes by switching whether the main view accepts touches, and by
 * starting the next page load near the end. Only position 0 keeps touches enabled. In inner mode
 * the shared ContentActivityGroup main view is switched in the same way.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client168650.CListGalleryActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

final class GallerySelectionListener implements AdapterView.OnItemSelectedListener {
    private GalleryLayout owner;

    GallerySelectionListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if (this.owner.activity.inGroup) {
            if (position == 0) {
                ContentActivityGroup.mainView.setTouchable(true);
                this.owner.activity.mainview.setTouchable(true);
            } else {
                ContentActivityGroup.mainView.setTouchable(false);
                this.owner.activity.mainview.setTouchable(false);
            }
        } else if (position == 0) {
            this.owner.activity.mainview.setTouchable(true);
        } else {
            this.owner.activity.mainview.setTouchable(false);
        }

        // load the next page when the last loaded item is selected
        if ((this.owner.activity.loader.feedItems.size() * this.owner.activity.pageNumber) - 1 == position && this.owner.activity.pageNumber < this.owner.activity.totalPages && !this.owner.activity.loading) {
            CListGalleryActivity.setRefreshing(this.owner.activity, false);
            ++this.owner.activity.pageNumber;
            (new Thread(CListGalleryActivity.getLoadTask(this.owner.activity))).start();
        }

    }

    public final void onNothingSelected(AdapterView parent) {
    }
}
