/*
 * Keeps the four views of one banner row so GalleryAdapter can reuse an inflated row.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class BannerViewHolder {
    ImageView image;
    TextView price;
    TextView subtitle;
    TextView title;

    BannerViewHolder(GalleryAdapter adapter) {
    }
}
