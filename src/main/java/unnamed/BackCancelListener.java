/*
 * Cancel handler for the exit dialog that HtmlBackButtonListener shows; it only marks the owning
 * activity's result as RESULT_CANCELED, so the app keeps running.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

final class BackCancelListener implements DialogInterface.OnClickListener {
	private HtmlBackButtonListener listener;

	BackCancelListener(HtmlBackButtonListener l) {
		listener = l;
	}

	public final void onClick(final DialogInterface dlg, final int whichButton) {
		listener.activity.setResult(Activity.RESULT_CANCELED);
	}
}
