package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {

	ItemViewHolder(MenuAdapter2 arg) {

	}

	ItemViewHolder(TextListAdapter arg) {
	}

	TextView titleView;
	ImageView iconView;

}
