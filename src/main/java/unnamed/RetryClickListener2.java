/*
 * Retry button of the load error dialog: shows the activity's shared progress dialog again and
 * restarts the load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.CListGridActivity;

final class RetryClickListener2 implements
		android.content.DialogInterface.OnClickListener {
	private ErrorDialogRunnable2 parent;

	RetryClickListener2(ErrorDialogRunnable2 parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.loader.activity.progressDialog.show();
		new Thread(CListGridActivity.getLoadTask(this.parent.loader.activity)).start();
	}
}
