/*
 * Builds the account management screen. It inflates the layout, has the activity set up its title
 * bar, stores the list view on the activity, and fills it with four text rows whose order
 * AccountItemClickListener depends on. The back, menu and touch listeners close the screen, toggle
 * the menu bar or hide it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client168650.ManageAccountActivity;
import cn.ralrotra.client168650.R;

public final class ManageAccountLayout extends RelativeLayout {
	final ManageAccountActivity activity;

	public ManageAccountLayout(final ManageAccountActivity act, final Context context) {
		super(context);
		activity = act;
		RelativeLayout.inflate(context, R.layout.manage_account, this);

		activity.initView();

		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		// Assigned before setDividerHeight, setAdapter and setOnItemClickListener, which all read
		// this field.
		activity.listView = (ListView) findViewById(R.id.listview_account);
		activity.listView.setDividerHeight(1);
		activity.btn_left.setImageDrawable(getResources().getDrawable(
				R.drawable.android_40_light_nav_back));
		activity.btn_left
				.setOnClickListener(new CloseClickListener2(this, act));
		activity.btn_menu
				.setOnClickListener(new MenuClickListener22(this, act));
		activity.titlebar
				.setOnTouchListener(new MenuTouchListener2(this, act));

		setOnTouchListener(new LayoutTouchListener2(this, act));

		activity.menuBar.setListAdapter(activity, null);
		activity.titleText.setText(getResources().getString(
				R.string.manage_account));

		// Rows are change username, change password, switch account and user info at indexes 0 to
		// 3, matching the switch in AccountItemClickListener; switch account opens LoginActivity.
		activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1,
				new String[] { activity.getString(R.string.change_username),
						activity.getString(R.string.change_password),
						activity.getString(R.string.switch_account),
						activity.getString(R.string.user_info) }));
		activity.listView.setOnItemClickListener(new AccountItemClickListener(this,
				act));
	}
}
