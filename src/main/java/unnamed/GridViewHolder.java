/*
 * Keeps one grid cell's image, title and subtitle views for GalleryAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder {
    ImageView image;
    TextView subtitle;
    TextView title;

    GridViewHolder(GalleryAdapter adapter) {
    }
}
