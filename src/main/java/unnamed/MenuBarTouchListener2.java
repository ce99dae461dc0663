/*
 * Scroll-view touch listener for the standalone detail page: it calls hide() on the activity's own
 * menuBar and returns false, so scrolling still proceeds.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CommodityDetailPageActivity;

final class MenuBarTouchListener2 implements android.view.View.OnTouchListener {
    private CommodityDetailView owner;
    MenuBarTouchListener2(CommodityDetailView commoditydetailview, CommodityDetailPageActivity commoditydetailpageactivity) {
        owner = commoditydetailview;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        owner.activity.menuBar.hide();
        return false;
    }

}
