/*
 * Back button of the standalone commodity detail title bar: a click finishes the activity held by
 * the owning CommodityDetailView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CommodityDetailPageActivity;

final class BackClickListener4 implements android.view.View.OnClickListener {
    private CommodityDetailView owner;
    BackClickListener4(CommodityDetailView commoditydetailview, CommodityDetailPageActivity commoditydetailpageactivity) {
        owner = commoditydetailview;
    }

    public final void onClick(View view) {
        owner.activity.finish();
    }
}
