/*
 * Acts as the cancel button's listener for the shake error dialog; the click does nothing beyond
 * the dialog's own dismissal.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ShakeErrorCancelListener implements OnClickListener
{
	ShakeErrorCancelListener(ShakeErrorDialog shakeErrorDialog)
	{}
	public final void onClick(DialogInterface dialogInterface, int i)
	{
	}
}
