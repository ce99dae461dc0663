package cn.ralrotra.client168650;

import android.os.Bundle;

import unnamed.RegLayout;

/**
 * Registration screen: name and password are required, phone and email optional.
 */
public class RegActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Registered with the application's activity manager before the form replaces the base
		// content.
		MyApplication.activityManager.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new RegLayout(this, this));
	}
}
