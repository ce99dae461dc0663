/*
 * Feeds the list screen's ListView from the activity's item list and turns each entry into an
 * image row through the static imageRow, which the full list adapter also uses. Each row carries
 * its item as its tag. A tap closes the activity's open view, copies the item's extraParams into
 * the selected action and starts a new load.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.BaseActivity;
import cn.ralrotra.client168650.CListActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

/**
 * Image rows of the list screen. Tapping a row reloads the list with that image's parameters.
 */
public final class CommentListAdapter extends BaseAdapter implements View.OnClickListener {
	final CListActivity activity;
	ArrayList items;
	private Context context;
	private LayoutInflater inflater;

	CommentListAdapter(CListActivity activity, Context context) {
		this.activity = activity;
		this.items = CListActivity.getHiddenItems(activity);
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

	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageItem item = (ImageItem) items.get(position);
		// The footer row gets no tag and no click listener, so tapping it does nothing here,
		// unlike on the full list screen.
		if (item instanceof LoadingFooter)
			return ListAdapter.footerView(inflater, item.title);
		View v = imageRow(inflater, activity, context, item);
		v.setTag(item);
		v.setOnClickListener(this);
		return v;
	}

	// an image row of the list screens: the picture at screen width with its title
	static View imageRow(LayoutInflater inflater, BaseActivity activity, Context context, ImageItem item) {
		View v = inflater.inflate(R.layout.gallery_cell, null);
		ImageView image = (ImageView) v.findViewById(R.id.image);
		// The server resizes the picture to the screen width with no height limit. Width and
		// height 0 skip any scaling in the loader, and graybmp shows until the picture arrives.
		activity.imageDownload.loadImage(context, AppHelper.buildImageUrl(context, item.imageUrl, activity.screenWidth, 0),
				image, activity.graybmp, 0, 0, null, 0);
		((TextView) v.findViewById(R.id.title)).setText(Html.fromHtml(item.title));
		// The cell's subtitle is not used for image rows.
		v.findViewById(R.id.subtitle).setVisibility(View.GONE);
		return v;
	}

	public final void onClick(View v) {
		CListActivity.closeView(activity);
		activity.selectedItem.extraParams = ((ImageItem) v.getTag()).extraParams;
		CListActivity.startLoading(activity);
	}
}
