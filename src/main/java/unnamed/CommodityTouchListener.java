/*
 * Scroll-view touch listener for inner mode: it calls hide() on ContentActivityGroup's static
 * menuBar and returns false, so the view still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CommodityDetailPageActivity;
import cn.ralrotra.client168650.ContentActivityGroup;

final class CommodityTouchListener implements android.view.View.OnTouchListener {
    CommodityTouchListener(CommodityDetailView commoditydetailview, CommodityDetailPageActivity commoditydetailpageactivity) {
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        ContentActivityGroup.menuBar.hide();
        return false;
    }

}
