/*
 * Holds a menu row's title and icon views, so a recycled row skips findViewById. The adapter
 * argument is ignored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {

	ItemViewHolder(android.widget.BaseAdapter arg) {

	}

	TextView titleView;
	ImageView iconView;

}
