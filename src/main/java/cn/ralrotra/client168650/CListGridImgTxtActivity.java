package cn.ralrotra.client168650;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import unnamed.ActionMenu;
import unnamed.ImgTxtLoader;
import unnamed.ListGridLayout;
import unnamed.MenuListAdapter2;

/**
 * Image-text grid: two columns of large cells (image, title, price, old price, label) or plain
 * image-text items; otherwise it works as the image grid.
 */
public class CListGridImgTxtActivity extends CListGridActivity
{
	public int itemWidth;

	{
		// Runs after CListGridActivity's field initializers, so this loader replaces
		// GridDataLoader before onCreate.
		loadTask = new ImgTxtLoader(this);
	}

	@Override
	protected View createLayout()
	{
		return new ListGridLayout(this, this);
	}

	public static void prepareNavigation(CListGridActivity a) { prepareAction(a); }

	public static void setMenuItems(CListGridActivity a, ArrayList items) { updateMenu(a, items); }

	// the first load builds the strip of pinned entries
	public void showEmptyPage(ArrayList items) { setupMenu(items); }

	@Override
	protected BaseAdapter createStripAdapter(ArrayList pinned)
	{
		return new MenuListAdapter2(this, this, pinned);
	}

	public void showStatus(Context context, ActionMenu menu) { showActionMenu(context, menu); }
}
