/*
 * Touch listener used in inner mode. It hides the shared ContentActivityGroup menu bar and returns
 * false, so the gallery still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CListGalleryActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

final class GalleryTouchListener implements View.OnTouchListener {
    GalleryTouchListener(GalleryLayout layout, CListGalleryActivity activity) {
    }

    public final boolean onTouch(View view, MotionEvent event) {
        ContentActivityGroup.menuBar.hide();
        return false;
    }
}
