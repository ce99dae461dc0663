/*
 * Shows a list of maps, one row each, and reuses convertView when one is given. Each row copies
 * fromKeys[i] of its map into the TextView toIds[i]. getFilter hands out a new UserFilter bound to
 * this adapter on every call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Binds rows of key/value maps to a row layout, each key's value shown in the TextView of the
 * matching id; UserFilter narrows the rows to words starting with the typed text.
 */
public final class SimpleListAdapter extends BaseAdapter implements Filterable {
	List list;
	ArrayList originalList;
	String[] fromKeys;
	int[] toIds;
	private int resource;
	private LayoutInflater inflater;

	public SimpleListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		this.list = data;
		this.resource = resource;
		this.fromKeys = from;
		this.toIds = to;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return list.size();
	}

	public final Object getItem(int position) {
		return list.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView != null ? convertView : inflater.inflate(resource, parent, false);
		Map row = (Map) list.get(position);
		// The loop runs over toIds, so fromKeys needs at least as many entries, and every target
		// id must name a TextView in the row layout.
		for (int i = 0; i < toIds.length; i++) {
			// A missing key or a null value shows as an empty string; any other value shows its
			// toString, e.g. Integer 5 as "5".
			Object value = row.get(fromKeys[i]);
			((TextView) v.findViewById(toIds[i])).setText(value == null ? "" : value.toString());
		}
		return v;
	}

	public final Filter getFilter() {
		return new UserFilter(this);
	}
}
