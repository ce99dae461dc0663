/*
 * Touch listener for the gallery outside inner mode. It hides the activity's own menu bar and
 * returns false, so the gallery still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CListGalleryActivity;

final class MainViewTouchListener implements View.OnTouchListener {
    private GalleryLayout owner;

    MainViewTouchListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        this.owner.activity.menuBar.hide();
        return false;
    }
}
