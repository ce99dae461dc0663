/*
 * Registers the activity with the app-wide manager and replaces the base layout's content with the
 * password-change layout, which gets this activity as both context and owner.
 */
package cn.ralrotra.client168650;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

/**
 * Changes the password of the logged-in account.
 */
public class ChangePasswordActivity extends BaseActivity
{
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new ChangePasswordLayout(this, this));
	}

	/**
	 * Static access to the private handler, which is bound to the thread that built the activity,
	 * so other code can post work to it.
	 */
	public static Handler getHandler(ChangePasswordActivity activity)
	{
		return activity.handler;
	}
}
