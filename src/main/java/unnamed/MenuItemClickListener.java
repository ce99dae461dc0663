/*
 * Handles a tap on a menu label: it closes the gallery view, makes the tapped action the
 * activity's selected item, then starts loading with the adapter's context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListGalleryActivity;

final class MenuItemClickListener implements View.OnClickListener {
    private MenuAdapter adapter;
    private ActionItem item;

    MenuItemClickListener(MenuAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        CListGalleryActivity.closeView(this.adapter.activity);
        this.adapter.activity.selectedItem = this.item;
        CListGalleryActivity.startLoading(this.adapter.activity, this.adapter.context);
    }
}
