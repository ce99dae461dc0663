/*
 * Handler for the account dialog's manage button. It opens ManageAccountActivity, taking the
 * context from the menu adapter's activity through the info listener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client168650.ManageAccountActivity;

final class ManageAccountListener implements DialogInterface.OnClickListener {
	private AccountInfoClickListener infoListener;

	ManageAccountListener(AccountInfoClickListener arg) {
		infoListener = arg;
	}

	public final void onClick(final DialogInterface dialog, final int which) {
		Intent intent = new Intent(infoListener.adapter.activity,
				ManageAccountActivity.class);
		infoListener.adapter.activity.startActivity(intent);
	}
	
}
