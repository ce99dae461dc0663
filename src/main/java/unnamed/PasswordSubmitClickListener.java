/*
 * Starts a new background thread running the password-change task on each submit click. The
 * listener is passed as the task's owner, because the task reads the layout and both input fields
 * from it. Each click starts its own request.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import cn.ralrotra.client168650.ChangePasswordActivity;

final class PasswordSubmitClickListener implements OnClickListener
{
	final ChangePasswordLayout layout;
	final EditText oldPasswordInput;
	final EditText newPasswordInput;
	PasswordSubmitClickListener(ChangePasswordLayout layout, ChangePasswordActivity activity, EditText oldPasswordInput, EditText newPasswordInput)
	{
		this.layout = layout;
		this.oldPasswordInput = oldPasswordInput;
		this.newPasswordInput = newPasswordInput;
	}
	public final void onClick(View view)
	{
		new Thread(new PasswordChangeTask(this)).start();
	}
}
