package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.UserInfoActivity;

public final class UserInfoLayout extends RelativeLayout
{
	final UserInfoActivity activity;

	public UserInfoLayout(UserInfoActivity userInfoActivity, Context context)
	{
		super(context);
		inflate(context, 0x7f030010, this);
		UserInfoActivity host = activity = userInfoActivity;
		host.initView();
		host.leftLayout.setVisibility(View.VISIBLE);
		host.titlebar.setVisibility(View.VISIBLE);
		host.btn_left.setImageDrawable(getResources().getDrawable(0x7f020036));
		host.btn_left.setOnClickListener(new UserInfoBackListener(this, activity));
		host.btn_menu.setOnClickListener(new UserInfoMenuListener(this, activity));
		host.titlebar.setOnTouchListener(new UserInfoTitlebarTouchListener(this, activity));
		setOnTouchListener(new UserInfoLayoutTouchListener(this, activity));
		host.menuBar.setlistAdapter(host, null);
		host.titleText.setText(getResources().getString(0x7f07008b));
		SharedPreferences sharedpreferences = host.getSharedPreferences("login", 0);
		String s = sharedpreferences.getString("username", "");
		String s1 = sharedpreferences.getString("password", "");
		((TextView)findViewById(0x7f090039)).setText((new StringBuilder()).append(host.getString(0x7f07008c)).append("\uFF1A").append(s).toString());
		TextView textview = (TextView)findViewById(0x7f09003a);
		if ("".equals(s1))
		{
			s1 = host.getString(0x7f0700be);
		}
		textview.setText((new StringBuilder()).append(host.getString(0x7f07008e)).append("\uFF1A").append(s1).toString());
		TextView textview1 = (TextView)findViewById(0x7f09003b);
		String s2 = host.getSharedPreferences("login", 0).getString("loginstr", "");
		if (s2.equals(""))
		{
			textview1.setText(getResources().getString(0x7f070025));
		}
		textview1.setOnClickListener(new AccountActionListener(this, activity, s2));
	}
}
