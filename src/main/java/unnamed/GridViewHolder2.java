/*
 * Caches one grid cell's icon and label views for reuse by ImageGridAdapter3.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder2
{
    ImageView icon;
    TextView label;
    
    GridViewHolder2(ImageGridAdapter3 adapter){}
}
