/*
 * Click listener for the gallery's back button; it finishes the owning activity, which ends the
 * screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListGalleryActivity;

final class BackClickListener implements View.OnClickListener {
    private GalleryLayout owner;

    BackClickListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.activity.finish();
    }
}
