/*
 * Turns the gallery activity's item list into row views and chooses for each item between a banner
 * layout and a grid cell layout. getView checks the item's banner type. Type 1 fills a
 * BannerViewHolder, and every other case falls through to the grid cell, including a missing
 * banner or type 0. Each layout keeps its holder in the view tag, and a recycled view is reused
 * only when its tag holds the matching holder type; otherwise a fresh layout is inflated. Images
 * load through the activity's imageDownload with graybmp as the placeholder, and sizes come from
 * the activity's screen width and start values.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client168650.CListGalleryActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

public final class GalleryAdapter extends BaseAdapter {
    private CListGalleryActivity activity;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Taken from CListGalleryActivity.getItems once in the constructor and never reassigned here,
     * so the count and the rows follow that reference.
     */
    ArrayList items;

    GalleryAdapter(CListGalleryActivity activity, Context context) {
        this.activity = activity;
        this.items = CListGalleryActivity.getItems(activity);
        this.context = context;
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
        FeedItem2 item = (FeedItem2) this.items.get(position);
        // Becomes true only when the banner branch has built the view; otherwise the grid cell
        // path below runs.
        boolean bannerShown = false;
        View view = convertView;
        // A banner type other than 1 reaches the default case and leaves bannerShown false, so
        // such an item is drawn as a grid cell.
        if (item.banner != null && item.banner.bannerType != 0) {
            switch (item.banner.bannerType) {
                case 1:
                    BannerViewHolder bannerHolder;
                    // Reuse needs a BannerViewHolder tag. A grid cell recycled into a banner slot
                    // fails this check, and a new banner layout is inflated.
                    if (view == null || view.getTag() == null || !(view.getTag() instanceof BannerViewHolder)) {
                        bannerHolder = new BannerViewHolder(this);
                        view = this.inflater.inflate(R.layout.gallery_banner, (ViewGroup) null);
                        bannerHolder.image = (ImageView) view.findViewById(R.id.image);
                        bannerHolder.title = (TextView) view.findViewById(R.id.banner_title);
                        bannerHolder.subtitle = (TextView) view.findViewById(R.id.detail_text2);
                        bannerHolder.price = (TextView) view.findViewById(R.id.price);
                        // The title width is three fifths of the screen width in integer math. For
                        // a 1080 px width: 1080 * 3 / 5 = 648. Multiplying first keeps precision,
                        // since 3 / 5 alone would be 0.
                        bannerHolder.title.getLayoutParams().width = CListGalleryActivity.getScreenWidth(this.activity) * 3 / 5;
                        view.setTag(bannerHolder);
                    } else {
                        bannerHolder = (BannerViewHolder) view.getTag();
                    }

                    // An empty image, title or subtitle hides its view.
                    // Every branch sets visibility, because a recycled view may carry a previous
                    // state.
                    if (!item.banner.bannerInfo.image.equals("")) {
                        bannerHolder.image.setVisibility(View.VISIBLE);
                        // The banner image URL is built for the full screen width with height 0,
                        // and the same width is passed to loadImage.
                        this.activity.imageDownload.loadImage(this.context, AppHelper.buildImageUrl(this.context, item.banner.bannerInfo.image, CListGalleryActivity.getScreenWidth(this.activity), 0), bannerHolder.image, this.activity.graybmp, CListGalleryActivity.getScreenWidth(this.activity), 0, (String) null, 0);
                    } else {
                        bannerHolder.image.setVisibility(View.GONE);
                    }

                    if (!item.banner.bannerInfo.title.equals("")) {
                        bannerHolder.title.setVisibility(View.VISIBLE);
                        bannerHolder.title.setText(Html.fromHtml(item.banner.bannerInfo.title));
                    } else {
                        bannerHolder.title.setVisibility(View.GONE);
                    }

                    if (!item.banner.bannerInfo.subtitle.equals("")) {
                        bannerHolder.subtitle.setVisibility(View.VISIBLE);
                        // The subtitle is shown as a price: the currency string followed by the
                        // raw subtitle text. Unlike the title, it is not parsed as HTML.
                        bannerHolder.subtitle.setText(this.activity.getString(R.string.activity_goodslist_currency) + item.banner.bannerInfo.subtitle);
                    } else {
                        bannerHolder.subtitle.setVisibility(View.GONE);
                    }

                    // Both "0" and the empty string count as no original price and hide the view.
                    if (!item.banner.bannerInfo.originalPrice.equals("0") && !item.banner.bannerInfo.originalPrice.equals("")) {
                        bannerHolder.price.setVisibility(View.VISIBLE);
                        bannerHolder.price.setText(this.activity.getString(R.string.activity_goodslist_currency) + item.banner.bannerInfo.originalPrice);
                        // strike-through the original price
                        bannerHolder.price.getPaint().setStrikeThruText(true);
                    } else {
                        bannerHolder.price.setVisibility(View.GONE);
                    }
                    bannerShown = true;
                    break;
                default:
                    break;
            }
        }

        if (!bannerShown) {
            AppHelper.log("大图轮播列表 view new");
            GridViewHolder gridHolder;
            // Reuse happens only when the tag is a GridViewHolder, so a recycled banner row is
            // replaced by a new cell layout.
            if (view != null && view.getTag() != null && view.getTag() instanceof GridViewHolder) {
                gridHolder = (GridViewHolder) view.getTag();
            } else {
                gridHolder = new GridViewHolder(this);
                view = this.inflater.inflate(R.layout.gallery_cell, (ViewGroup) null);
                gridHolder.image = (ImageView) view.findViewById(R.id.image);
                // Both minimum width and minimum height use the start X value, which GalleryLayout
                // sets to the display width, so the image area is at least a square as wide as the
                // screen.
                gridHolder.image.setMinimumHeight(CListGalleryActivity.getStartX(this.activity));
                gridHolder.image.setMinimumWidth(CListGalleryActivity.getStartX(this.activity));
                gridHolder.title = (TextView) view.findViewById(R.id.title);
                gridHolder.subtitle = (TextView) view.findViewById(R.id.subtitle);
                view.setTag(gridHolder);
            }

            // Grid images request startX by startY, while banners request the screen width by 0;
            // here loadImage gets 0, 0 for its size arguments.
            this.activity.imageDownload.loadImage(this.context, AppHelper.buildImageUrl(this.context, item.imageUrl, CListGalleryActivity.getStartX(this.activity), CListGalleryActivity.getStartY(this.activity)), gridHolder.image, this.activity.graybmp, 0, 0, (String) null, 0);
            // An empty title or subtitle hides its view. Each branch sets visibility, because a
            // recycled cell may still be hidden from an earlier item.
            if (item.title.equals("")) {
                gridHolder.title.setVisibility(View.GONE);
            } else {
                gridHolder.title.setVisibility(View.VISIBLE);
                gridHolder.title.setText(Html.fromHtml(item.title));
            }

            if (item.subtitle.equals("")) {
                gridHolder.subtitle.setVisibility(View.GONE);
            } else {
                gridHolder.subtitle.setVisibility(View.VISIBLE);
                gridHolder.subtitle.setText(Html.fromHtml(item.subtitle));
            }
        }

        // Returns the recycled view or the newly inflated layout, whichever was assigned last.
        return view;
    }
}
