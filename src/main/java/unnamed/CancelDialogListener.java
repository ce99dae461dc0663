/*
 * Dialog button handler that sets the PhoneGap activity's result to cancelled; it does not finish
 * the activity itself.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client168650.PhoneGap;

public final class CancelDialogListener implements DialogInterface.OnClickListener
{
	private PhoneGap activity;

	public CancelDialogListener(PhoneGap phoneGap)
	{
		activity = phoneGap;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
