package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client168650.ActionActivity;
import cn.ralrotra.client168650.R;

/**
 * The question asked before an action page's form is submitted; its OK button submits it.
 */
public final class ActionConfirmDialog {
	final ActionLoadTask parent;

	public ActionConfirmDialog(ActionActivity activity) {
		// The load task is built with the dialog object, before the user answers the question.
		parent = new ActionLoadTask(activity);
	}

	public final void show(Context context, String message) {
		// Cancel has no listener, so it only closes the dialog and nothing is submitted.
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(R.string.confirm, new ActionConfirmClickListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
}
