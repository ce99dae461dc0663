/*
 * Adapter for ImageViewerActivity's bottom grid. Each item is an ActionItem whose type picks the
 * cell's icon, label and click action: 100 returns to the main screen and 105 downloads the
 * current image. Cells are recycled, with a GridViewHolder2 kept in each view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.ImageViewerActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

public final class ImageGridAdapter3 extends BaseAdapter
{
	Context context;

	final ImageViewerActivity activity;
	
	/**
	 * Raw list whose elements are cast to ActionItem in getView, so any other element type throws
	 * ClassCastException there.
	 */
	private ArrayList items;

	private LayoutInflater inflater; 

	public ImageGridAdapter3(ImageViewerActivity a, Context c, ArrayList i) {
	    super();
	    activity = a;
	    context = c;
	    items = i; 
	    inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
	    return items.size();
	}

	public final Object getItem(int position) {
	    return items.get(position);
	}

	/**
	 * The position doubles as the item id.
	 */
	public final long getItemId(int position) {
	    return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
	    View vi = convertView; 
	     GridViewHolder2 holder; 

	     // A recycled view is reused only when its tag is a GridViewHolder2; otherwise a fresh
	     // cell is inflated and tagged.
	     if ((vi != null) && ((vi.getTag() != null) && (vi.getTag() instanceof GridViewHolder2)))
	     { 
	       holder = (GridViewHolder2)vi.getTag();
	     } else { 
	       holder = new GridViewHolder2(this);
	       vi = inflater.inflate(R.layout.navbar_grid_item, null);
	       holder.icon = ((ImageView)vi.findViewById(R.id.icon));
	       holder.label = ((TextView)vi.findViewById(R.id.title));
	       vi.setTag(holder);
	     } 
	     // Only types 100 and 105 set the icon, label and listener; a cell of any other type is
	     // returned without changes.
	     switch (((ActionItem)items.get(position)).type) {
	     case 100:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(
                    R.drawable.bottom_home));
            holder.label.setText(activity.getResources().getString(R.string.main_screen));
            // Each getView call attaches a new listener, which replaces the one a recycled cell
            // carried.
            vi.setOnClickListener(new HomeClickListener(this));
            break;
        case 105:
            holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(
                    R.drawable.bottom_download));
            holder.label.setText(activity.getResources().getString(R.string.download_save));
            vi.setOnClickListener(new ImageDownloadClickListener(this));
            break;
	     }
	    return vi;
	}
}
