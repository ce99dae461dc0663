/*
 * Handler for the update dialog's cancel button; a click only lets the dialog close.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	
	CancelClickListener(UpdateDialogRunnable arg){		
	}
	
	public final void onClick(final DialogInterface dialog, final int which) {
	}
	
}
