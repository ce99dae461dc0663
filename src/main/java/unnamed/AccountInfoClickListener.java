/*
 * Shows an account information dialog when a menu row is tapped. It reads the saved username from
 * the "login" preferences and builds a multi-line message of label and value pairs from string
 * resources, each label joined to its value by the same separator character. The dialog has two
 * buttons: one that only closes it, and one that opens the account management screen through
 * ManageAccountListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import cn.ralrotra.client168650.R;

final class AccountInfoClickListener implements View.OnClickListener {
	/**
	 * Package-visible because ManageAccountListener reaches the activity through this field.
	 */
	final MenuAdapter2 adapter;

	AccountInfoClickListener(MenuAdapter2 arg) {
		adapter = arg;
	}

	public final void onClick(final View view) {
		SharedPreferences settings = adapter.activity.getSharedPreferences("login",
				Context.MODE_PRIVATE);
		// With no saved login the empty default is shown, so the account line ends right after its
		// separator.
		String username = settings.getString("username", "");

		new AlertDialog.Builder(adapter.activity)
				.setIcon(R.drawable.toastico)
				.setTitle(R.string.account_info)
				.setMessage(
						adapter.activity.getString(R.string.label_account) + "\uff1a"
								+ username
								+ "\n"
								+ adapter.activity
										.getString(R.string.current_version)
								+ "\uff1a"
								+ adapter.activity
										.getString(R.string.app_version)
								+ "\n" + adapter.activity.getString(R.string.about_label2)
								+ "\uff1a"
								+ adapter.activity
										.getString(R.string.about_value2)
								+ "\n" + adapter.activity.getString(R.string.about_label3)
								+ "\uff1a"
								+ adapter.activity
										.getString(R.string.about_value3)
								+ "\n"
								+ adapter.activity
										.getString(R.string.about_label4)
								+ "\uff1a"
								+ adapter.activity
										.getString(R.string.about_value4)
								+ "\n"
								+ adapter.activity
										.getString(R.string.about_label5)
								+ "\uff1a"
								+ adapter.activity
										.getString(R.string.about_value5))
				.setNegativeButton(R.string.confirm, new CancelAccountListener(
						this))
				.setPositiveButton(R.string.manage_account,
						new ManageAccountListener(this)).show();
	}

}
