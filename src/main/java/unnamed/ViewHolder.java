/*
 * Plain holder of references to one list row's child views. The fields are package-visible and
 * start null, and the constructor stores nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder
{
	ImageView arrow;
	RelativeLayout container;
	TextView distance;
	ImageView icon;
	TextView name;
	TextView phone;
	TextView price;
	TextView subtitle;
	ImageView thumbnail;
	TextView title;
	TextView address;

	ViewHolder(FeedListAdapter adapter)
	{
	}
}
