/*
 * Handler for the grid page's menu button; each click toggles the activity's menu bar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListGridActivity;

final class MenuClickListener4 implements View.OnClickListener {

	private GridPageLayout layout;

	MenuClickListener4(GridPageLayout layout, CListGridActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View view) {
		this.layout.activity.menuBar.toggle();
	}
}
