/*
 * Closes the content activity's options menu when this menu item is chosen.
 */
package unnamed;

import android.view.MenuItem;
import android.view.MenuItem.OnMenuItemClickListener;

import cn.ralrotra.client168650.ContentShowActivity;

public final class CloseMenuListener implements OnMenuItemClickListener
{
	private ContentShowActivity activity;
	public CloseMenuListener(ContentShowActivity contentShowActivity)
	{
		this.activity=contentShowActivity;
	}

	public final boolean onMenuItemClick(MenuItem menuItem)
	{
		activity.closeOptionsMenu();
		// Returning false leaves the click unconsumed, so the menu's normal item handling still
		// runs.
		return false;
	}
}
