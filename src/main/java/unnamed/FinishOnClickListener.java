/*
 * Dialog button handler that finishes the activity reached through the holder's owner when it is
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {

	private ErrorDialogTask2 holder;

	FinishOnClickListener(ErrorDialogTask2 holder) {
		this.holder = holder;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		holder.owner.activity.finish();
	}
}
