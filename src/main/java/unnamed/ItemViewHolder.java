package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {

	ItemViewHolder(MenuAdapter2 arg) {

	}

	TextView titleView;
	ImageView iconView;

}
