/*
 * Holds the views of one row: cover, icon and logo images, a container layout and seven text
 * views. It is created with a FullListAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class FullViewHolder {
    ImageView coverImage;
    TextView countText;
    TextView dateText;
    ImageView iconImage;
    RelativeLayout container;
    TextView authorText;
    TextView tagText;
    TextView priceText;
    TextView subtitleText;
    TextView titleText;
    ImageView logoImage;

    FullViewHolder(FullListAdapter adapter) {
    }
}
