/*
 * Menu button listener on the gallery title bar; it toggles the activity's menu bar open or
 * closed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListGalleryActivity;

final class MenuClickListener2 implements View.OnClickListener {
    private GalleryLayout owner;

    MenuClickListener2(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.activity.menuBar.toggle();
    }
}
