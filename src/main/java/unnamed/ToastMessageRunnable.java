/*
 * Shows a fixed message as a long toast on the activity reached through the holder's owner and
 * layout.
 */
package unnamed;

import android.widget.Toast;

final class ToastMessageRunnable implements java.lang.Runnable {

	private PasswordChangeTask holder;
	private String message;

	ToastMessageRunnable(PasswordChangeTask holder, String message) {
		this.holder = holder;
		this.message = message;
	}

	public final void run() {
		Toast.makeText(this.holder.owner.layout.activity, this.message, Toast.LENGTH_LONG).show();
	}
}
