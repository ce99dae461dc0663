package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class AccountInfoClickListener implements View.OnClickListener {
	final MenuAdapter2 adapter;

	AccountInfoClickListener(MenuAdapter2 arg) {
		adapter = arg;
	}

	public final void onClick(final View arg0) {
		SharedPreferences settings = adapter.activity.getSharedPreferences("login",
				Context.MODE_PRIVATE);
		String username = settings.getString("username", "");

		new AlertDialog.Builder(adapter.activity)
				.setIcon(2130837614)
				.setTitle(2131165266)
				.setMessage(
						adapter.activity.getString(2131165325) + "\uff1a"
								+ username
								+ "\n"
								+ adapter.activity
										.getString(2131165270)
								+ "\uff1a"
								+ adapter.activity
										.getString(2131165484)
								+ "\n" + adapter.activity.getString(2131165271)
								+ "\uff1a"
								+ adapter.activity
										.getString(2131165486)
								+ "\n" + adapter.activity.getString(2131165272)
								+ "\uff1a"
								+ adapter.activity
										.getString(2131165508)
								+ "\n"
								+ adapter.activity
										.getString(2131165273)
								+ "\uff1a"
								+ adapter.activity
										.getString(2131165506)
								+ "\n"
								+ adapter.activity
										.getString(2131165274)
								+ "\uff1a"
								+ adapter.activity
										.getString(2131165507))
				.setNegativeButton(2131165213, new CancelAccountListener(
						this))
				.setPositiveButton(2131165265,
						new ManageAccountListener(this)).show();
	}

}
