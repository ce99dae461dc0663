/*
 * Title bar touch listener that hides the activity's menu bar and returns false, which leaves the
 * touch unconsumed for the title bar's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CListGalleryActivity;

final class TitleBarTouchListener implements View.OnTouchListener {
    private GalleryLayout owner;

    TitleBarTouchListener(GalleryLayout owner, CListGalleryActivity activity) {
        this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        this.owner.activity.menuBar.hide();
        return false;
    }
}
