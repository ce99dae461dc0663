/*
 * Handles a click on a confirmation dialog's button by showing the activity's loading dialog, then
 * running the activity's submit task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import cn.ralrotra.client168650.ActionActivity;

final class ActionConfirmClickListener implements OnClickListener
{
	private ActionConfirmDialog owner;
	ActionConfirmClickListener(ActionConfirmDialog owner)
	{
		this.owner = owner;
	}
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.parent.activity.loadingDialog.show();
		new Thread(ActionActivity.getSubmitRunnable(owner.parent.activity)).start();
	}
}
