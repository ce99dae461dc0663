/*
 * Registers with the app's activity registry and replaces the base content with the login layout,
 * which gets this activity; the handler is exposed for that layout's work.
 */
package cn.ralrotra.client168650;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginLayout;

/**
 * Login screen: a successful login saves the session and returns RESULT_OK.
 */
public class LoginActivity extends BaseActivity
{
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new LoginLayout(this, this));
	}

	public static Handler getHandler(LoginActivity activity)
	{
		return activity.handler;
	}
}
