package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import cn.ralrotra.client168650.ActionActivity;

/**
 * The question asked before an action page's form is submitted; its OK button submits it.
 */
public final class ActionConfirmDialog {
	final ActionLoadTask parent;

	public ActionConfirmDialog(ActionActivity activity) {
		parent = new ActionLoadTask(activity);
	}

	public final void show(Context context, String message) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(0x7f07001d, new ActionConfirmClickListener(this))
				.setNegativeButton(0x7f07001e, null).show();
	}
}
