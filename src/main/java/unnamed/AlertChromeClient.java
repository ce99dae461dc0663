/*
 * Shows the page's JavaScript alerts as a native dialog with the prompt title, whose only button
 * confirms the pending alert through AlertConfirmListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WebActivity;

final class AlertChromeClient extends WebChromeClient {
	private WebActivityLayout webActivityLayout;

	/*
	 * Constructor
	 */
	AlertChromeClient(WebActivityLayout webActivityLayout,
			WebActivity webActivity) {
		super();

		this.webActivityLayout = webActivityLayout;

	}

	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				this.webActivityLayout.activity)
				.setTitle(R.string.prompt_title)
				.setMessage(message)
				.setPositiveButton(R.string.confirm,
						new AlertConfirmListener(this,result));

		// With no cancel path, the page's script stays blocked until the user presses confirm.
		builder.setCancelable(false);
		builder.create();
		builder.show();
		// Returning true tells the WebView the alert is handled here, so its default dialog is
		// skipped.
		return true;
	}

}
