/*
 * Flips the night-mode flag stored in the "htmlshow" preferences and relabels the menu item to
 * match. It then reloads the content on a new thread with load mode 1.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

import cn.ralrotra.client168650.ContentShowActivity;
import cn.ralrotra.client168650.R;

public final class NightModeMenuListener implements OnMenuItemClickListener
{
	private ContentShowActivity activity;
	public NightModeMenuListener(ContentShowActivity contentShowActivity)
	{
		this.activity=contentShowActivity;
	}
	public final boolean onMenuItemClick(MenuItem menuItem)
	{
		SharedPreferences sp = activity.getSharedPreferences("htmlshow",0);
		Editor ed = sp.edit();
		// A missing flag reads as false, so the first click turns night mode on.
		boolean NightMode=!sp.getBoolean("NightMode", false);
		ed.putBoolean("NightMode", NightMode);
		ed.commit();
		menuItem.setTitle(NightMode?activity.getString(R.string.night_on_title):activity.getString(R.string.night_off_title));
		activity.loadMode=1;
		new Thread(activity.loadRunnable).start();
		// Returning false leaves the click for normal menu handling.
		return false;
	}
}
