package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client168650.RegActivity;

final class RegSubmitListener implements View.OnClickListener
{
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
		String s = nameField.getText().toString().trim();
		String s1 = passwordField.getText().toString().trim();
		String s2 = phoneField.getText().toString().trim();
		String s3 = emailField.getText().toString().trim();
		if (s != null && s1 != null && !s.equals("") && !s1.equals(""))
		{
			(new Thread(new RegisterTask(this, s, s1, s2, s3))).start();
		}
	}
}
