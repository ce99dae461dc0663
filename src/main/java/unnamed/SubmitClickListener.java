/*
 * Submit handler for the change-username form. Each click starts a new thread running
 * UsernameSubmitTask, which reads both fields and sends the request off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client168650.ChangeUsernameActivity;

final class SubmitClickListener implements View.OnClickListener {
	final ChangeUsernameLayout layout;
	final EditText passwordField;
	final EditText newUsernameField;

	SubmitClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText pass, EditText newuname) {
		this.layout = layout;
		this.passwordField = pass;
		this.newUsernameField = newuname;
	}

	public final void onClick(View view) {
		(new Thread(new UsernameSubmitTask(this))).start();
	}
}
