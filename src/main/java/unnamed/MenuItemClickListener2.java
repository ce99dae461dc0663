/*
 * Navigates to a tapped menu entry. It prepares the activity for navigation, makes the entry the
 * current ActionItem, then loads that action with the adapter's context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListGridImgTxtActivity;

final class MenuItemClickListener2 implements android.view.View.OnClickListener {
	private MenuListAdapter2 adapter;
	private ActionItem item;

	MenuItemClickListener2(MenuListAdapter2 adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListGridImgTxtActivity.prepareNavigation(this.adapter.activity);

		this.adapter.activity.actionItem = this.item;

		CListGridImgTxtActivity.loadAction(this.adapter.activity,
				this.adapter.context);
	}
}
