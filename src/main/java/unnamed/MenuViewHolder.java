/*
 * Keeps one menu row's label and icon views for MenuAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class MenuViewHolder {
    ImageView icon;
    TextView label;

    MenuViewHolder(MenuAdapter adapter) {
    }
}
