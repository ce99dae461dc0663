/*
 * Caches a large card's views plus the label color chosen from its tabStyle.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ImageTextHolder {
	TextView price;
	TextView oldPrice;
	int color;
	ImageView image;
	TextView title;
	TextView titleView;
	RelativeLayout container;

	ImageTextHolder(ImageTextGridAdapter adapter) {
	}
}
