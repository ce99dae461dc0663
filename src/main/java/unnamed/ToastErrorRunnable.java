/*
 * Shows the exception's message as a long toast on the activity reached through the holder's owner
 * and layout.
 */
package unnamed;

import android.widget.Toast;

final class ToastErrorRunnable implements java.lang.Runnable {

	private PasswordChangeTask holder;
	private Exception error;

	ToastErrorRunnable(PasswordChangeTask holder, Exception error) {
		this.holder = holder;
		this.error = error;
	}

	public final void run() {
		Toast.makeText(this.holder.owner.layout.activity, this.error.getMessage(), Toast.LENGTH_LONG)
				.show();
	}
}
