/*
 * Toggles the account management screen's menu bar when its menu button is tapped; the constructor
 * keeps only the layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.ManageAccountActivity;

final class MenuClickListener22 implements View.OnClickListener {
	private ManageAccountLayout layout;

	MenuClickListener22(ManageAccountLayout arg, ManageAccountActivity activity) {
		layout = arg;
	}

	public final void onClick(View view) {
		layout.activity.menuBar.toggle();
	}

}
