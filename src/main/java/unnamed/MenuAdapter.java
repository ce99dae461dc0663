/*
 * Adapter for the side menu list. Each row shows an action's title, green when its position equals
 * the activity's selected index and blue otherwise, plus an icon for types 10 and 11. Rows reuse
 * the MenuViewHolder kept in a recycled view's tag. Tapping a label runs MenuItemClickListener,
 * which selects that action and starts a load.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.CListGalleryActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    final CListGalleryActivity activity;
    Context context;
    private LayoutInflater inflater;
    /**
     * Supplied by the caller and kept as given; the count and the rows read it directly.
     */
    private ArrayList items;

    public MenuAdapter(CListGalleryActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        ActionItem item = (ActionItem) this.items.get(position);
        View view;
        // A null item returns convertView unchanged, which is null when no view is being recycled.
        if (item == null) {
            view = convertView;
        } else {
            MenuViewHolder holder;
            // Any non-null tag is cast to MenuViewHolder, so recycled views in this list must
            // carry only that tag type.
            if (convertView != null && convertView.getTag() != null) {
                holder = (MenuViewHolder) convertView.getTag();
                view = convertView;
            } else {
                holder = new MenuViewHolder(this);
                view = this.inflater.inflate(R.layout.layout_clist_menuitem2, (ViewGroup) null);
                holder.label = (TextView) view.findViewById(R.id.nameView);
                holder.icon = (ImageView) view.findViewById(R.id.dateView);
                view.setTag(holder);
            }

            // The color is set on every bind so a recycled row doesn't keep the highlight from its
            // previous position.
            if (CListGalleryActivity.getSelectedIndex(this.activity) == position) {
                holder.label.setTextColor(this.activity.getResources().getColor(R.color.green));
            } else {
                holder.label.setTextColor(this.activity.getResources().getColor(R.color.blue));
            }

            // Only types 10 and 11 have an icon. Other types show none, on a recycled view too.
            if (item.type == 10) {
                holder.icon.setImageResource(R.drawable.android_40_list_home);
            } else if (item.type == 11) {
                holder.icon.setImageResource(R.drawable.android_40_list_back);
            } else {
                holder.icon.setImageDrawable(null);
            }

            holder.label.setText(item.title);
            holder.label.setOnClickListener(new MenuItemClickListener(this, item));
        }
        return view;
    }
}
