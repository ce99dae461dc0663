/*
 * Adapts the activity's shared image item list to grid cells. Each cell is a MyGridImageView of
 * itemWidth by itemWidth + 30 pixels, whose image the activity's imageDownload fills, with graybmp
 * passed along. Tapping a cell reloads the grid with that image's parameters through
 * ImageGridClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client168650.CListGridImgTxtActivity;
import cn.ralrotra.client168650.component.MyGridImageView;

import java.util.ArrayList;

/**
 * 自定义网格图片适配器。
 */
public final class ImageGridAdapter extends BaseAdapter {

	final CListGridImgTxtActivity activity;
	/**
	 * Same list instance the activity appends to, so loaders only need to notify this adapter.
	 */
	ArrayList items;
	private Context context;

	ImageGridAdapter(CListGridImgTxtActivity activity, Context context) {
		this.activity = activity;
		this.items = CListGridImgTxtActivity.getImageItems(activity);
		this.context = context;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int id) {
		return id;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MyGridImageView v;
		if (convertView == null) {
			ImageItem image = (ImageItem) this.items.get(position);
			if (image == null) {
				return null;
			}

			v = new MyGridImageView(this.context, true);
			v.setLayoutParams(new AbsListView.LayoutParams(activity.itemWidth,
					activity.itemWidth + 30));
			v.setAdjustViewBounds(false);
			v.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			v = (MyGridImageView) convertView;
		}

		// Runs for new and recycled views alike, so a recycled cell always gets the current
		// position's image and click listener. For example, an itemWidth of 540 gives cells 540 by
		// 570.
		ImageItem image = (ImageItem) this.items.get(position);
		activity.imageDownload.loadImage(context, AppHelper.buildImageUrl(context,
				image.imageUrl, activity.itemWidth), v, activity.graybmp, 0, 0, null, 0);

		v.setClickable(true);
		v.setOnClickListener(new ImageGridClickListener(this, image));

		return v;
	}
}
