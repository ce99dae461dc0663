/*
 * Dialog button handler that quits the app: it sets an OK result on the PhoneGap activity, runs
 * the application cleanup, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client168650.MyApplication;
import cn.ralrotra.client168650.PhoneGap;

public final class ExitDialogListener
	implements DialogInterface.OnClickListener
{
	private PhoneGap activity;

	public ExitDialogListener(PhoneGap phoneGap)
	{
		activity = phoneGap;
	}

	public final void onClick(DialogInterface dialoginterface, int i)
	{
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.cleanup();
		// System.exit ends the process at once, so cleanup has to run before it.
		System.exit(0);
	}
}
