/*
 * Grid adapter for image items of CListGridActivity. Each cell is a square, centered
 * MyGridImageView sized by columnWidth. A tap reloads the grid from page 1 with that item's extra
 * parameters.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client168650.CListGridActivity;
import cn.ralrotra.client168650.component.MyGridImageView;

import java.util.ArrayList;

public final class ItemGridAdapter extends BaseAdapter {

	final CListGridActivity activity;
	ArrayList items;
	private Context context;

	ItemGridAdapter(CListGridActivity activity, Context context) {
		super();
		this.activity = activity;
		// The adapter keeps the list returned by getImageItems at construction; getCount and
		// getView read it each time.
		this.items = CListGridActivity.getImageItems(activity);
		this.context = context;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int i) {
		return this.items.get(i);
	}

	public final long getItemId(int i) {
		return (long) i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		MyGridImageView imageView;
		if (view == null) {
			// With no recycled view and a null item, null is returned instead of building a cell.
			if ((ImageItem) this.items.get(i) == null) {
				return null;
			}

			imageView = new MyGridImageView(this.context, true);
			imageView.setLayoutParams(
					new AbsListView.LayoutParams(this.activity.columnWidth, this.activity.columnWidth));
			imageView.setAdjustViewBounds(false);
			// CENTER shows the image unscaled in the middle of the cell.
			imageView.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			imageView = (MyGridImageView) view;
		}

		ImageItem item = (ImageItem) this.items.get(i);
		// Unlike the feed-item adapter, buildImageUrl gets the width only.
		this.activity.imageDownload.loadImage(this.context, AppHelper
				.buildImageUrl(this.context, item.imageUrl, this.activity.columnWidth), imageView,
				this.activity.graybmp, 0, 0, null, 0);
		imageView.setClickable(true);
		// Cells are recycled, so the listener is replaced on each bind to point at the item now
		// shown.
		imageView.setOnClickListener(new ItemLoadClickListener(this,
				item));
		return imageView;
	}
}
