/*
 * Builds and shows an alert with an info icon, a title, a server-error message and a single cancel
 * button whose listener does nothing further.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client168650.CShakeActivity;
import cn.ralrotra.client168650.R;

public final class ShakeErrorDialog implements Runnable
{
	private CShakeActivity shakeActivity;
	public ShakeErrorDialog(CShakeActivity shakeActivity)
	{
		this.shakeActivity = shakeActivity;
	}

    public final void run()
    {
        try
        {
			new AlertDialog.Builder(shakeActivity)
			.setIcon(R.drawable.info_icon)
			.setTitle(R.string.post_dialog)
			.setMessage(R.string.server_error)
			.setNegativeButton(R.string.cancel,new ShakeErrorCancelListener(this))
			.show();
        }
        catch (Exception ex)
        {
            // Any failure to build or show the dialog is only printed, so run never throws.
            ex.printStackTrace();
        }
    }
}
