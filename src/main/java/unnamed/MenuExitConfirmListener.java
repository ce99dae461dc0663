/*
 * Confirm handler for HtmlBackButtonListener's exit dialog; it sets RESULT_OK on its activity,
 * runs the application cleanup, then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client168650.MyApplication;

final class MenuExitConfirmListener implements DialogInterface.OnClickListener {
	private HtmlBackButtonListener listener;

	MenuExitConfirmListener(HtmlBackButtonListener l) {
		listener = l;
	}

	public final void onClick(final DialogInterface dlg, final int whichButton) {
		listener.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.cleanup();
		System.exit(0);
	}
}
