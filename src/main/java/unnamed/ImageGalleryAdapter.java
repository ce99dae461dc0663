/*
 * Shows the activity's hidden item list as full-size image views in a Gallery, and each view loads
 * its picture through the activity's imageDownload. Tapping an image runs ImageItemClickListener,
 * which reloads the screen with that item's extra parameters.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client168650.CListGalleryActivity;

import java.util.ArrayList;

public final class ImageGalleryAdapter extends BaseAdapter {
    final CListGalleryActivity activity;
    private Context context;
    ArrayList items;

    ImageGalleryAdapter(CListGalleryActivity activity, Context context) {
        this.activity = activity;
        // The list comes from getHiddenItems, not from the getItems list that GalleryAdapter uses.
        this.items = CListGalleryActivity.getHiddenItems(activity);
        this.context = context;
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
        ImageView imageView;
        if (convertView == null) {
            ImageItem checkItem = (ImageItem) this.items.get(position);
            // A null item gets no new view; the method returns null before creating one.
            if (checkItem == null) {
                return null;
            }

            imageView = new ImageView(this.context);
            // Each image view is sized startX by startY, the gallery width and height set by
            // GalleryLayout.
            imageView.setLayoutParams(new Gallery.LayoutParams(CListGalleryActivity.getStartX(this.activity), CListGalleryActivity.getStartY(this.activity)));
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageView = (ImageView) convertView;
        }

        ImageItem item = (ImageItem) this.items.get(position);
        this.activity.imageDownload.loadImage(this.context, AppHelper.buildImageUrl(this.context, item.imageUrl, CListGalleryActivity.getStartX(this.activity), CListGalleryActivity.getStartY(this.activity)), imageView, this.activity.graybmp, 0, 0, (String) null, 0);
        imageView.setClickable(true);
        // A new listener is set on every bind, so a recycled view acts on the item at its current
        // position.
        imageView.setOnClickListener(new ImageItemClickListener(this, item));

        return imageView;
    }
}
