/*
 * Flips the stored show-images setting in the "htmlshow" preferences between 1 and 0 and relabels
 * the menu item. It then reloads the content on a new thread with load mode 1.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

import cn.ralrotra.client168650.ContentShowActivity;
import cn.ralrotra.client168650.R;

public final class ShowImageMenuListener implements OnMenuItemClickListener
{
	private ContentShowActivity activity;
	public ShowImageMenuListener(ContentShowActivity contentShowActivity)
	{
		this.activity=contentShowActivity;
	}

	public final boolean onMenuItemClick(MenuItem menuItem)
	{
		SharedPreferences sp = activity.getSharedPreferences("htmlshow",0);
		Editor ed = sp.edit();
		// (1 + value) % 2 swaps 0 and 1: the default of 1 gives 0 and 0 gives 1, so the first
		// click turns images off and the label then offers to show them.
		int needimg=(1+sp.getInt("ShowImg", 1))%2;
		ed.putInt("ShowImg", needimg);
		ed.commit();
		menuItem.setTitle(needimg==0?activity.getString(R.string.showpic_title):activity.getString(R.string.hidepic_title));
		activity.loadMode=1;
		new Thread(activity.loadRunnable).start();
		return false;
	}
}
