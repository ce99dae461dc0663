/*
 * Handler for the title bar's menu button; each click toggles the activity's menu bar between
 * shown and hidden.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.ChangeUsernameActivity;

final class ChangeUsernameMenuListener implements View.OnClickListener {

	private ChangeUsernameLayout layout;

	ChangeUsernameMenuListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View view) {
		this.layout.activity.menuBar.toggle();
	}
}
