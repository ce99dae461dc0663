/*
 * Shows a long toast made of the localized load-error prefix and the error description;
 * HtmlWebViewClient posts it to the activity's handler.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client168650.R;

final class ErrorToastRunnable implements Runnable {
	private HtmlWebViewClient client;
	private String message;

	ErrorToastRunnable(HtmlWebViewClient c, String msg) {
		client = c;
		message = msg;
	}

	public final void run() {
		Toast.makeText(client.activity, client.activity.getString(R.string.WVC_LoadError) + ": " + message, Toast.LENGTH_LONG).show();
	}
}
