package cn.ralrotra.client168650;

import android.os.Bundle;

import unnamed.UserInfoLayout;

/**
 * Shows the saved account and offers logout, or login and register when logged out.
 */
public class UserInfoActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered first, then the base content is swapped for the account layout.
		MyApplication.activityManager.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new UserInfoLayout(this, this));
	}
}
