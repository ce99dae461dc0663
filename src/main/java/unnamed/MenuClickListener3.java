/*
 * Toggles the activity's menu bar open or closed when the title bar's menu button is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListGridImgTxtActivity;

final class MenuClickListener3 implements View.OnClickListener {
	private ListGridLayout layout;

	MenuClickListener3(ListGridLayout layout, CListGridImgTxtActivity activity) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		this.layout.activity.menuBar.toggle();
	}
}
