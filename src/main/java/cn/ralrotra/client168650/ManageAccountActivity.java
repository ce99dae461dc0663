/*
 * Registers with the app's activity registry and swaps the base content area for the account
 * layout, which is given this activity.
 */
package cn.ralrotra.client168650;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountLayout;

/**
 * List of the account screens.
 */
public class ManageAccountActivity extends BaseActivity
{
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.activityManager.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(new ManageAccountLayout(this, this));
	}
}
