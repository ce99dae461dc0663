/*
 * Handles the Cancel button of the load error dialog by finishing the activity of the failed load
 * task.
 */
package unnamed;

import android.content.DialogInterface;

final class ErrorCancelListener implements DialogInterface.OnClickListener
{
	private ErrorDialogRunnable dialog;

	ErrorCancelListener(ErrorDialogRunnable l)
	{
		this.dialog = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		(this.dialog).task.activity.finish();
	}
}
