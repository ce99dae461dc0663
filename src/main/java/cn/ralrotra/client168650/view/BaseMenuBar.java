package cn.ralrotra.client168650.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client168650.R;
import unnamed.ActionItem;
import unnamed.LoginSession;
import unnamed.MenuListAdapter;

/**
 * The drop-down menu under the title bar: a Login row while logged out, the screen's own rows,
 * and a Home row last. It starts hidden.
 */
public class BaseMenuBar extends LinearLayout {

	public ListView menuList;
	private Activity activity;
	private ArrayList items;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// The bar stays hidden until toggle shows it.
		setVisibility(GONE);
		menuList = new ListView(context);
		addView(menuList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setListAdapter(Activity activity, ArrayList items) {
		this.activity = activity;
		// The list is kept so refresh can rebuild the rows later without a new call.
		this.items = items;
		refresh();
	}

	/** Rebuilds the rows of the last list with the current login state. */
	public void refresh() {
		// Before setListAdapter has been called, there is nothing to build and the list keeps no
		// adapter.
		if (activity == null)
			return;
		ArrayList<ActionItem> rows = new ArrayList<ActionItem>();
		// The Login row (type 100) is first and only while loginStr is empty. Home (type 102) is
		// always last, even when items is null.
		if (LoginSession.loginStr.equals(""))
			rows.add(row(100, R.string.action_login));
		if (items != null)
			rows.addAll(items);
		rows.add(row(102, R.string.menu_home));
		// Each refresh builds a new adapter. Calling refresh after a login or logout therefore
		// adds or drops the Login row. The adapter also handles row clicks.
		MenuListAdapter adapter = new MenuListAdapter(activity, getContext(), rows);
		menuList.setAdapter(adapter);
		menuList.setOnItemClickListener(adapter);
	}

	private ActionItem row(int type, int title) {
		ActionItem item = new ActionItem();
		item.type = type;
		item.title = getContext().getString(title);
		return item;
	}

	public void hide() {
		setVisibility(GONE);
	}

	public void toggle() {
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}
}
