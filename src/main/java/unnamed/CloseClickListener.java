/*
 * Closes the login screen when the title bar's back button is tapped, by finishing the layout's
 * host activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.LoginActivity;

final class CloseClickListener implements View.OnClickListener {
	private LoginLayout layout;

	CloseClickListener(LoginLayout arg, LoginActivity activity) {
		layout = arg;
	}

	public final void onClick(final View view) {
		layout.activity.finish();
	}

}
