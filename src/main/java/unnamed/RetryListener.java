/*
 * Handles the Retry button of the load error dialog by running the activity's load task again on a
 * new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.CListActivity;

final class RetryListener implements DialogInterface.OnClickListener
{
	private ErrorDialogRunnable dialog;

	RetryListener(ErrorDialogRunnable l)
	{
		this.dialog = l;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		new Thread(CListActivity
				.getLoadTask(this.dialog.task.activity)).start();
	}
};
