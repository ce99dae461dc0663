/*
 * Back-button handler for the change-username screen; a click finishes the ChangeUsernameActivity
 * reached through the layout it was given.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.ChangeUsernameActivity;

final class ChangeUsernameBackListener implements View.OnClickListener {

	private ChangeUsernameLayout layout;

	ChangeUsernameBackListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity) {
		this.layout = layout;
	}

	public final void onClick(View view) {
		this.layout.activity.finish();
	}
}
