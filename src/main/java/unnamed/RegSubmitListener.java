/*
 * Submit handler for the registration form. On click it trims all four fields. When the name and
 * the password are both non-empty, it starts a thread running a RegisterTask with the four values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client168650.RegActivity;

final class RegSubmitListener implements View.OnClickListener
{
	/**
	 * Package-visible so RegisterTask can reach the activity as owner.owner.activity.
	 */
	final RegLayout owner;
	private EditText nameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;

	RegSubmitListener(RegLayout layout, RegActivity activity, EditText edittext, EditText edittext1, EditText edittext2, EditText edittext3)
	{
		owner = layout;
		nameField = edittext;
		passwordField = edittext1;
		phoneField = edittext2;
		emailField = edittext3;
	}

	public final void onClick(View view)
	{
		String userName = nameField.getText().toString().trim();
		String password = passwordField.getText().toString().trim();
		String phone = phoneField.getText().toString().trim();
		String email = emailField.getText().toString().trim();
		// Phone and email may be blank. An empty name or password makes the click do nothing, with
		// no message; e.g. a name of "  " trims to "" and is dropped.
		if (userName != null && password != null && !userName.equals("") && !password.equals(""))
		{
			(new Thread(new RegisterTask(this, userName, password, phone, email))).start();
		}
	}
}
