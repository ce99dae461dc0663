/*
 * Title bar touch listener for the standalone detail page: it calls hide() on the activity's
 * menuBar and returns false, so the event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.CommodityDetailPageActivity;

final class TitleTouchListener2 implements android.view.View.OnTouchListener {
    private CommodityDetailView owner;
    TitleTouchListener2(CommodityDetailView commoditydetailview, CommodityDetailPageActivity commoditydetailpageactivity) {
        owner = commoditydetailview;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        owner.activity.menuBar.hide();
        return false;
    }

}
