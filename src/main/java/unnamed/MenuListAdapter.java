/*
 * Binds the drop-down menu's ActionItem rows and dispatches taps on them. getView reuses a
 * recycled row when it is given one, and shows the home icon for type 102 and the generic icon
 * otherwise. A tap first hides the BaseMenuBar that is the list's parent, then branches on the
 * row's type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.main;
import cn.ralrotra.client168650.view.BaseMenuBar;

/**
 * Rows of the drop-down menu bar. A tap hides the menu, then type 102 goes home, type 100 opens
 * the login screen, type 101 opens the page's options and any other row runs its action.
 */
public class MenuListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
	private Activity activity;
	private Context context;
	private ArrayList items;

	public MenuListAdapter(Activity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = View.inflate(context, R.layout.menu_row, null);
		ActionItem item = (ActionItem) items.get(position);
		((TextView) convertView.findViewById(R.id.menu_row_title)).setText(item.title);
		((ImageView) convertView.findViewById(R.id.menu_row_icon)).setImageResource(
				item.type == 102 ? R.drawable.bottom_home : R.drawable.ic_menu);
		return convertView;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		((BaseMenuBar) parent.getParent()).hide();
		ActionItem item = (ActionItem) items.get(position);
		// CLEAR_TOP closes the activities above an existing main screen, and SINGLE_TOP keeps it
		// from being created again when it is already on top.
		if (item.type == 102) {
			Intent intent = new Intent(activity, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			activity.startActivity(intent);
		} else if (item.type == 100) {
			// Login runs as a new action of actionType 30 rather than the row's own item, so none
			// of the row's other fields are used.
			ActionItem login = new ActionItem();
			login.actionType = 30;
			ActionHandler.handle(activity, login);
		} else if (item.type == 101) {
			activity.openOptionsMenu();
		} else {
			ActionHandler.handle(activity, item);
		}
	}
}
