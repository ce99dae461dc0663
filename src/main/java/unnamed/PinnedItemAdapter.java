/*
 * Shows the pinned items of a CListActivity as tappable labels and marks the one whose position
 * matches the activity's selected index. A tap hands the tapped ActionItem back to the activity.
 * It closes the activity's open view, sets selectedItem, then starts loading, so selectedItem
 * already holds the new item when loading begins.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.CListActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

/**
 * The pinned strip of the list screen (items of type 1, 10 and 11), as MenuAdapter is the
 * gallery's: the current one is drawn in another colour, and tapping a label reloads the list for
 * that item.
 */
public final class PinnedItemAdapter extends BaseAdapter implements View.OnClickListener {
	final CListActivity activity;
	private LayoutInflater inflater;
	/**
	 * Raw list, read as ActionItem in getView; an element of any other type fails there with
	 * ClassCastException.
	 */
	private ArrayList items;

	public PinnedItemAdapter(CListActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ActionItem item = (ActionItem) items.get(position);
		View view = inflater.inflate(R.layout.layout_clist_menuitem2, null);
		TextView label = (TextView) view.findViewById(R.id.nameView);
		ImageView icon = (ImageView) view.findViewById(R.id.dateView);
		// Green marks the row whose position equals the selected index, and blue marks every other
		// row.
		label.setTextColor(activity.getResources().getColor(CListActivity.getSelectedIndex(activity) == position
				? R.color.green : R.color.blue));
		// Types other than 10 and 11 set no icon, so the layout's own image stays.
		if (item.type == 10) {
			icon.setImageResource(R.drawable.android_40_list_home);
		} else if (item.type == 11) {
			icon.setImageResource(R.drawable.android_40_list_back);
		}
		label.setText(item.title);
		// Only the label carries the item and the listener, so a tap elsewhere in the row does
		// nothing here.
		label.setTag(item);
		label.setOnClickListener(this);
		return view;
	}

	public final void onClick(View view) {
		CListActivity.closeView(activity);
		activity.selectedItem = (ActionItem) view.getTag();
		CListActivity.startLoading(activity);
	}
}
