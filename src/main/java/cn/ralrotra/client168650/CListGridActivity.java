/*
 * Sets up a grid screen whose view comes from createLayout and whose data is fetched by the
 * Runnable in loadTask on a background thread; subclasses replace both. setupMenu copies items of
 * type 1, 10 and 11 into a strip GridView above the grid, and updateMenu removes them from the
 * item list. loadAction restarts loading from page 1, and showActionMenu offers a failed status's
 * actions with retry and cancel. The StatModuleType string decides which analytics hooks the
 * lifecycle methods call.
 */
package cn.ralrotra.client168650;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionMenu;
import unnamed.ActivityTitleUpdater;
import unnamed.AppHelper;
import unnamed.ChoiceClickListener;
import unnamed.ContentLoader;
import unnamed.GridDataLoader;
import unnamed.GridPageLayout;
import unnamed.TextListAdapter;

/**
 * Grid screen: feed items (or image items) in three image columns, with items of type 1, 10 and
 * 11 moved into a strip above it.
 */
public class CListGridActivity extends BaseActivity
{
	/**
	 * When true, prepareAction hides ContentActivityGroup's shared menu bar instead of this
	 * screen's own.
	 */
	public boolean innerMode = false;
	public boolean loading = false;
	public boolean refreshing = false;
	public GridView gridView;
	public ActionItem actionItem;
	public int columnWidth;
	/**
	 * Starts at 1, and loadAction sets it back to 1.
	 */
	public int page = 1;
	public int pageCount = 1;
	public ProgressDialog progressDialog;
	public Handler handler = new Handler();
	public ContentLoader pageData;
	private ArrayList feedItems = new ArrayList();
	private ArrayList imageItems = new ArrayList();
	private ArrayList pinnedItems = new ArrayList();
	/**
	 * The index within pinnedItems of the selected strip entry.
	 */
	private int selectedIndex = 0;
	/**
	 * Set to true by loadAction to mark a reload from page 1. It is read and changed elsewhere
	 * through isReset and setReset.
	 */
	private boolean reset = false;
	/**
	 * A subclass can assign another task in its instance initializer; that runs during
	 * construction, before onCreate.
	 */
	protected Runnable loadTask = new GridDataLoader(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// "2" selects the AppHelper hooks and "1" the NdAnalytics sessions. Any other value calls
		// neither.
		if (this.getString(R.string.StatModuleType).equals("2"))
			AppHelper.onCreate(this);
		MyApplication.activityManager.addActivity(this);
		mainview.removeAllViews();
		mainview.addView(createLayout());
	}

	protected View createLayout()
	{
		return new GridPageLayout(this, this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (this.getString(R.string.StatModuleType).equals("1"))
			NdAnalytics.onStopSession(this);
		else if (this.getString(R.string.StatModuleType).equals("2"))
			AppHelper.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (this.getString(R.string.StatModuleType).equals("1"))
			NdAnalytics.onStartSession(this);
		else if (this.getString(R.string.StatModuleType).equals("2"))
			AppHelper.onResume(this);
		// Posted so the title and menu come back after onResume returns.
		handler.post(new ActivityTitleUpdater(this));
	}

	public static ArrayList getFeedItems(CListGridActivity a) { return a.feedItems; }

	public static ArrayList getImageItems(CListGridActivity a) { return a.imageItems; }

	public static int getSelectedIndex(CListGridActivity a) { return a.selectedIndex; }

	public static Runnable getLoadTask(CListGridActivity a) { return a.loadTask; }

	public static boolean isReset(CListGridActivity a) { return a.reset; }

	public static void setReset(CListGridActivity a, boolean reset) { a.reset = reset; }

	// items of type 1, 10 and 11 belong to the strip, not to the menu
	public static void updateMenu(CListGridActivity a, ArrayList items)
	{
		// Removes items in place. The i-- after each removal makes the next item, which has
		// shifted into slot i, get checked too. Example: types [1, 10, 5] remove 1, then 10, and
		// keep 5.
		for (int i = 0; i < items.size(); i++) {
			if (isPinned((ActionItem) items.get(i))) {
				items.remove(i);
				i--;
			}
		}
	}

	private static boolean isPinned(ActionItem item)
	{
		return item.type == 1 || item.type == 10 || item.type == 11;
	}

	// hides the menu bar before an action runs: the group's one in inner mode
	public static void prepareAction(CListGridActivity a)
	{
		if (a.innerMode)
			ContentActivityGroup.menuBar.hide();
		else
			a.menuBar.hide();
	}

	// loads the current actionItem again from page 1, replacing the grid
	public static void loadAction(CListGridActivity a, Context context)
	{
		// progressDialog must already be set. The same loadTask instance is started on a new
		// thread each time.
		a.page = 1;
		a.reset = true;
		a.refreshing = true;
		a.progressDialog.show();
		new Thread(getLoadTask(a)).start();
	}

	/**
	 * Moves the items of type 1, 10 and 11 into the strip above the grid (first load only); the
	 * selected one is marked.
	 */
	public void setupMenu(ArrayList items)
	{
		// An empty list leaves the previous strip and selectedIndex unchanged.
		if (items.size() <= 0)
			return;
		pinnedItems = new ArrayList();
		for (int i = 0; i < items.size(); i++) {
			if (isPinned((ActionItem) items.get(i))) {
				pinnedItems.add(items.get(i));
				// If several pinned items are selected, the last one wins. If none is,
				// selectedIndex keeps its old value.
				if (((ActionItem) items.get(i)).selected)
					selectedIndex = pinnedItems.size() - 1;
			}
		}
		// Runs after the copy, so the pinned items end up only in the strip.
		updateMenu(this, items);
		if (pinnedItems.size() > 0) {
			findViewById(R.id.griddocker).setVisibility(View.VISIBLE);
			GridView strip = (GridView) findViewById(R.id.gridview);
			strip.setNumColumns(pinnedItems.size());
			// Example: a screenWidth of 720 with 3 pinned items gives 240-pixel columns, using
			// integer division.
			strip.setColumnWidth(screenWidth / pinnedItems.size());
			strip.setAdapter(createStripAdapter(pinnedItems));
		}
	}

	protected BaseAdapter createStripAdapter(ArrayList pinned)
	{
		return new TextListAdapter(this, this, pinned);
	}

	/**
	 * The failed status's actions, then reload unless the status is read, then cancel.
	 */
	public void showActionMenu(Context context, ActionMenu menu)
	{
		progressDialog.dismiss();
		loading = false;
		// Example: 2 actions with read false give 4 items: the actions, retry at 2 and cancel at
		// 3. With read true there are 3 items, with cancel at 2.
		CharSequence[] items = new CharSequence[menu.actions.size() + (menu.read ? 1 : 2)];
		for (int i = 0; i < menu.actions.size(); i++)
			items[i] = menu.actions.get(i).title;
		if (!menu.read)
			items[menu.actions.size()] = getString(R.string.dialog_retry);
		items[items.length - 1] = getString(R.string.cancel);
		try {
			new AlertDialog.Builder(context).setTitle(menu.message)
					.setItems(items, new ChoiceClickListener(this, menu, items)).create().show();
		} catch (Exception e) {}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 60234)
			return;
		// Results: 1 closes the screen, 2 reloads from page 1, and 6 closes it passing result 2
		// up. 7 and 8 return to the existing main screen, clearing the screens above it; 8 also
		// adds the RELOAD extra.
		switch (resultCode) {
		case 1: this.finish(); break;
		case 2: loadAction(this, this); break;
		case 6: setResult(2); this.finish(); break;
		case 7:
		case 8:
			Intent intent = new Intent(this, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			if (resultCode == 8)
				intent.putExtra("RELOAD", true);
			startActivity(intent);
			break;
		}
	}
}
