/*
 * Opens the activity that matches the tapped row of the four-row account management list, chosen
 * by row position, and starts it from the layout's host activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client168650.ChangePasswordActivity;
import cn.ralrotra.client168650.ChangeUsernameActivity;
import cn.ralrotra.client168650.LoginActivity;
import cn.ralrotra.client168650.ManageAccountActivity;
import cn.ralrotra.client168650.UserInfoActivity;

final class AccountItemClickListener implements AdapterView.OnItemClickListener {
	private ManageAccountLayout layout;

	/**
	 * The activity argument is not stored; only the layout is kept, and its activity is used.
	 */
	AccountItemClickListener(ManageAccountLayout arg, ManageAccountActivity activity) {
		layout = arg;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Intent intent = new Intent();
		// Positions follow the order of the string array that ManageAccountLayout gives the list,
		// so reordering that array changes which screen each row opens.
		switch (position) {
		case 0:
			intent
					.setClass(layout.activity,
							ChangeUsernameActivity.class);
			break;
		case 1:
			intent
					.setClass(layout.activity,
							ChangePasswordActivity.class);
			break;
		case 2:
			intent.setClass(layout.activity, LoginActivity.class);
			break;
		case 3:
			intent.setClass(layout.activity, UserInfoActivity.class);
			break;
		}
		layout.activity.startActivity(intent);
	}

}
