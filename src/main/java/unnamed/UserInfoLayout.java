/*
 * Root view of the user info screen. It inflates the user_info layout and wires the
 * UserInfoActivity's title-bar and menu handlers. It then reads the saved account from the private
 * "login" preferences. It shows the user name, the password or a hidden placeholder, and an action
 * view whose click listener receives the saved login string.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.UserInfoActivity;

public final class UserInfoLayout extends RelativeLayout
{
	final UserInfoActivity activity;

	public UserInfoLayout(UserInfoActivity userInfoActivity, Context context)
	{
		super(context);
		inflate(context, R.layout.user_info, this);
		UserInfoActivity host = activity = userInfoActivity;
		host.initView();
		host.leftLayout.setVisibility(View.VISIBLE);
		host.titlebar.setVisibility(View.VISIBLE);
		host.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.android_40_light_nav_back));
		host.btn_left.setOnClickListener(new UserInfoBackListener(this, activity));
		host.btn_menu.setOnClickListener(new UserInfoMenuListener(this, activity));
		host.titlebar.setOnTouchListener(new UserInfoTitlebarTouchListener(this, activity));
		setOnTouchListener(new UserInfoLayoutTouchListener(this, activity));
		host.menuBar.setListAdapter(host, null);
		host.titleText.setText(getResources().getString(R.string.user_info));
		// Missing keys default to empty strings, so with nothing saved the user name shows blank.
		SharedPreferences sharedpreferences = host.getSharedPreferences("login", Context.MODE_PRIVATE);
		String userName = sharedpreferences.getString("username", "");
		String password = sharedpreferences.getString("password", "");
		((TextView)findViewById(R.id.ui_username)).setText(host.getString(R.string.label_username) + "\uFF1A" + userName);
		TextView passwordView = (TextView)findViewById(R.id.ui_password);
		// RegisterTask saves the password as empty, so after registration the password_hidden text
		// is shown.
		if ("".equals(password))
		{
			password = host.getString(R.string.password_hidden);
		}
		passwordView.setText(host.getString(R.string.label_password) + "\uFF1A" + password);
		TextView actionView = (TextView)findViewById(R.id.ui_action);
		String loginStr = host.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		// With no saved login string the action view shows the login hint; otherwise it keeps its
		// layout text. Either way the listener gets the string, which may be empty.
		if (loginStr.equals(""))
		{
			actionView.setText(getResources().getString(R.string.ui_login_hint));
		}
		actionView.setOnClickListener(new AccountActionListener(this, activity, loginStr));
	}
}
