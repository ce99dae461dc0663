/*
 * Feeds a grid of square thumbnails from the commodity activity's galleryItems and reads that list
 * on every call. Each picture loads through the activity's shared image loader.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client168650.CommodityDetailPageActivity;

/**
 * Picture grid of the commodity page: one square image per gallery item.
 */
public final class CommodityGalleryAdapter extends BaseAdapter {
	private CommodityDetailPageActivity activity;
	private Context context;

	public CommodityGalleryAdapter(CommodityDetailPageActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	public final int getCount() {
		return activity.galleryItems.size();
	}

	public final Object getItem(int position) {
		return activity.galleryItems.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled ImageView is reused; any other view is replaced by a new one.
		ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
		// This is 96 dp in pixels, for example 192 px at density 2. The server limits the picture
		// to this width and height, and CENTER_CROP fills the square cell.
		int size = DensityUtil.dipToPx(context, 96);
		view.setLayoutParams(new AbsListView.LayoutParams(size, size));
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		activity.imageDownload.loadImage(context, AppHelper.buildImageUrl(context, activity.galleryItems.get(position).imageUrl, size, size),
				view, activity.graybmp, 0, 0, null, 0);
		return view;
	}
}
