/*
 * Caches a plain grid cell's image, title and subtitle views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridItemHolder {
	ImageView image;
	TextView title;
	TextView subtitle;

	GridItemHolder(ImageTextGridAdapter adapter) {
	}
}
