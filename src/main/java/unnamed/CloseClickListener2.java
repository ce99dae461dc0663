/*
 * Finishes the account management activity when its back button is tapped, using the activity held
 * by the layout.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.ManageAccountActivity;

final class CloseClickListener2 implements View.OnClickListener {
	private ManageAccountLayout layout;

	CloseClickListener2(ManageAccountLayout arg, ManageAccountActivity activityi) {
		layout = arg;
	}

	public final void onClick(View view) {
		layout.activity.finish();
	}

}
