/*
 * Toggles the login screen's menu bar when its menu button is tapped; the activity argument is not
 * stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.LoginActivity;

final class MenuClickListener6 implements View.OnClickListener {
	private LoginLayout layout;

	MenuClickListener6(LoginLayout arg, LoginActivity activity) {
		layout = arg;
	}

	public final void onClick(final View view) {
		layout.activity.menuBar.toggle();
	}

}
