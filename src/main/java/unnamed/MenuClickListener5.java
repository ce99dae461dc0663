/*
 * Menu button in the detail page title bar: each click calls toggle() on the activity's menuBar,
 * reached through the owning CommodityDetailView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CommodityDetailPageActivity;

final class MenuClickListener5 implements android.view.View.OnClickListener {
    private CommodityDetailView owner;

    MenuClickListener5(CommodityDetailView commoditydetailview, CommodityDetailPageActivity commoditydetailpageactivity) {
        owner = commoditydetailview;
    }

    public final void onClick(View view) {
        owner.activity.menuBar.toggle();
    }

}
