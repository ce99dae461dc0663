/*
 * Confirms the pending JavaScript alert when its dialog button is pressed, letting the page's
 * script continue.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class AlertConfirmListener implements DialogInterface.OnClickListener {

	private JsResult result;

	/*
	 * Constructor
	 */
	AlertConfirmListener(AlertChromeClient alertChromeClient, JsResult result) {
		super();
		this.result = result;

	}

	public final void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}

}
