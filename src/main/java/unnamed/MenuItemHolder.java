/*
 * Caches a menu row's name and icon views for recycled rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuItemHolder {

	TextView nameView;
	ImageView iconView;

	MenuItemHolder(MenuListAdapter2 adapter) {
	}
}
