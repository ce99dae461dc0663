/*
 * Handler for the account dialog's dismiss button; its onClick does nothing, so the dialog just
 * closes.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelAccountListener implements DialogInterface.OnClickListener {

	CancelAccountListener(AccountInfoClickListener arg){		
	}
	
	public final void onClick(final DialogInterface dialog, final int which) {
	}
	
}
