/*
 * Feeds the full list screen's ListView from the activity's item list. getView builds an image
 * row, or a footer row for a LoadingFooter entry, and tags each row with its item so the shared
 * click handler can tell them apart. A footer tap advances the page and runs the activity's load
 * task on a new thread. Any other tap copies that image's extraParams into the selected action and
 * restarts loading.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client168650.CListFullActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

/**
 * Image rows of the full list screen. A row tap reloads the list with that image's parameters; the
 * "load more" footer loads the next page.
 */
public final class BookListAdapter extends BaseAdapter implements View.OnClickListener {
	final CListFullActivity activity;
	ArrayList items;
	private Context context;
	private LayoutInflater inflater;

	BookListAdapter(CListFullActivity activity, Context context) {
		this.activity = activity;
		this.items = CListFullActivity.getHiddenItems(activity);
		this.context = context;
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

	/**
	 * convertView is ignored, so every call inflates a fresh row.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageItem item = (ImageItem) items.get(position);
		View v;
		if (item instanceof LoadingFooter) {
			v = inflater.inflate(R.layout.listitem_fulllist, null);
			((TextView) v.findViewById(R.id.content_listitem_textview_fulllist)).setText(item.title);
		} else {
			v = CommentListAdapter.imageRow(inflater, activity, context, item);
		}
		v.setTag(item);
		v.setOnClickListener(this);
		return v;
	}

	public final void onClick(View v) {
		CListFullActivity.closeView(activity);
		if (v.getTag() instanceof LoadingFooter) {
			// Taps while a load is running are dropped, so the page number is not advanced twice
			// for one page.
			if (activity.loading)
				return;
			CListFullActivity.setRefreshing(activity, false);
			activity.pageNumber++;
			new Thread(CListFullActivity.getLoadTask(activity)).start();
		} else {
			activity.selectedItem.extraParams = ((ImageItem) v.getTag()).extraParams;
			CListFullActivity.startLoading(activity);
		}
	}
}
