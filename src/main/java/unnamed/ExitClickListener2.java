/*
 * Exit button of the load error dialog: finishes the activity of the loader that reported the
 * error.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitClickListener2 implements
		android.content.DialogInterface.OnClickListener {
	private ErrorDialogRunnable2 parent;

	ExitClickListener2(ErrorDialogRunnable2 parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.parent.loader.activity.finish();
	}
}
