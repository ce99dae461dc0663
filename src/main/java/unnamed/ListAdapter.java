/*
 * Draws the list screen's feed rows from the activity's item list and runs a row's action when it
 * is tapped. Each call builds a fresh row, hides the unused parts, loads a 90x90 image when there
 * is one and alternates light and dark backgrounds. A LoadMoreItem instead becomes the footer row
 * built by footerView. The tap handler reads the item back from the row's tag.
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

import cn.ralrotra.client168650.CListActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

/**
 * Feed rows of the list screen. The last row is the "more" footer while more pages remain; the
 * scroll listener switches it to its loading state.
 */
public final class ListAdapter extends BaseAdapter implements View.OnClickListener {
	final CListActivity activity;
	ArrayList items;
	private Context context;
	private LayoutInflater inflater;

	ListAdapter(CListActivity activity, Context context) {
		this.activity = activity;
		this.items = CListActivity.getItems(activity);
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
		// Every entry must be a FeedItem2; the footer entry is a LoadMoreItem whose title becomes
		// the footer text.
		FeedItem2 item = (FeedItem2) items.get(position);
		if (item instanceof LoadMoreItem)
			return footerView(inflater, item.title);
		// convertView is not reused: each call inflates a new row, so footer and feed layouts are
		// never mixed in one view.
		View v = inflater.inflate(R.layout.modernlist_event_item, null);
		v.findViewById(R.id.eventIconProgress).setVisibility(View.GONE);
		v.findViewById(R.id.eventImage3).setVisibility(View.GONE);
		v.findViewById(R.id.eventButton).setVisibility(View.GONE);
		v.findViewById(R.id.eventFromText).setVisibility(View.GONE);
		ImageView image = (ImageView) v.findViewById(R.id.authorImage1);
		if (!item.imageUrl.equals(""))
			activity.imageDownload.loadImage(context, AppHelper.buildImageUrl(context, item.imageUrl, 90, 90),
					image, activity.graybmp, 0, 0, null, 0);
		else
			image.setVisibility(View.GONE);
		((TextView) v.findViewById(R.id.eventTitle)).setText(Html.fromHtml(item.title));
		TextView subtitle = (TextView) v.findViewById(R.id.eventQuote);
		if (!item.subtitle.equals(""))
			subtitle.setText(Html.fromHtml(item.subtitle));
		else
			subtitle.setVisibility(View.GONE);
		// Odd positions get the dark colour and even ones the light, e.g. position 3 is dark and
		// position 4 light.
		v.setBackgroundColor(v.getResources().getColor(position % 2 == 1
				? R.color.list_background_color_dark : R.color.list_background_color_light));
		v.setTag(item);
		v.setOnClickListener(this);
		return v;
	}

	// the footer row of the list screen: "more" until the next page starts loading
	static View footerView(LayoutInflater inflater, String text) {
		View v = inflater.inflate(R.layout.clist_footer, null);
		((TextView) v.findViewById(R.id.content_list_loadmore)).setText(text);
		return v;
	}

	// a row tap runs the item's default action, or its first one
	public final void onClick(View v) {
		FeedItem2 item = (FeedItem2) v.getTag();
		// An item with no actions ignores the tap and leaves any open view as it is.
		if (item.actions.size() > 0) {
			ActionItem action = item.actions.get(0);
			for (int i = 0; i < item.actions.size(); i++) {
				if (item.actions.get(i).isDefault) {
					action = item.actions.get(i);
					break;
				}
			}
			CListActivity.closeView(activity);
			ActionHandler.handle(activity, action);
		}
	}
}
