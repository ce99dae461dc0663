/*
 * Runnable that puts the loader's menu items and title into the header. It uses the activity's own
 * menu bar and title text when the activity stands alone, and the shared ContentActivityGroup ones
 * in inner mode. The title is parsed as HTML, and nothing happens while the activity has no
 * loader.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client168650.CListGalleryActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

public final class GalleryUpdateTask implements Runnable {
    private CListGalleryActivity activity;

    public GalleryUpdateTask(CListGalleryActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        if (this.activity.loader != null) {
            if (!this.activity.inGroup) {
                this.activity.menuBar.setListAdapter(this.activity, this.activity.loader.menuItems);
                this.activity.titleText.setText(Html.fromHtml(this.activity.loader.title));
            } else {
                ContentActivityGroup.menuBar.setListAdapter(this.activity, this.activity.loader.menuItems);
                ContentActivityGroup.titleText.setText(Html.fromHtml(this.activity.loader.title));
            }

        }
    }
}
