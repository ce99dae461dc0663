/*
 * Adapts the activity's shared feed item list to grid cells in two layouts. Items with style type
 * 1 get an inflated large card with image, title, label, tab background and prices; every other
 * item gets a MyGridImageTextItem with image, title and summary. Each layout stores its own holder
 * class in the view tag, and the instanceof checks replace a recycled view of the other layout
 * rather than reuse it. Large cards open their item on a tap anywhere on the card; plain cells
 * react only to taps on the image.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.CListGridImgTxtActivity;
import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.MyGridImageTextItem;

import java.util.ArrayList;

/**
 * 自定义图文网格适配器。
 */
public final class ImageTextGridAdapter extends BaseAdapter {

	final CListGridImgTxtActivity activity;
	/**
	 * Same list instance the activity appends to across pages, so notifyDataSetChanged is enough
	 * to show new items.
	 */
	ArrayList items;
	private Context context;
	private LayoutInflater inflater;

	ImageTextGridAdapter(CListGridImgTxtActivity activity, Context context) {
		this.activity = activity;
		this.items = CListGridImgTxtActivity.getFeedItems(activity);
		this.context = context;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

		// Content width is itemWidth minus DensityUtil.dipToPx(context, 20). For example, an
		// itemWidth of 540 and a result of 60 give 480.
		int width = activity.itemWidth - DensityUtil.dipToPx(this.context, 20.0F);
		boolean loaded = false;
		FeedItem2 f = (FeedItem2) this.items.get(position);
		if (f == null) {
			return null;
		}
		View v = convertView;
		// A null style or type 0 falls through to the plain layout. So does any type other than 1,
		// because only case 1 sets loaded.
		if (f.style != null && f.style.type != 0) {
			switch (f.style.type) {
			case 1:
				ImageTextHolder holder;
				// Reuse only a view that already carries an ImageTextHolder, so a plain cell's
				// view is never cast to this layout.
				if (v != null && v.getTag() != null
						&& v.getTag() instanceof ImageTextHolder) {
					holder = (ImageTextHolder) v.getTag();
				} else {
					AppHelper.log("CListGridImageTxtActivity new holder");
					holder = new ImageTextHolder(this);
					v = inflater.inflate(R.layout.layout_imagetext_largeitem,
							null);
					holder.image = (ImageView) v
							.findViewById(R.id.theImageView);
					holder.title = (TextView) v.findViewById(R.id.theTextView);
					holder.container = (RelativeLayout) v
							.findViewById(R.id.container);
					holder.titleView = (TextView) v
							.findViewById(R.id.title_button);
					holder.price = (TextView) v.findViewById(R.id.price);
					holder.oldPrice = (TextView) v.findViewById(R.id.oldprice);

					// The image is a square of width. The caption container is width/4 + 10 tall,
					// for example 130 for width 480.
					holder.image.getLayoutParams().width = width;
					holder.image.getLayoutParams().height = width;
					holder.container.getLayoutParams().width = width;
					holder.container.getLayoutParams().height = width / 4 + 10;
					v.setTag(holder);
				}

				// Empty strings hide the image or title, so a recycled card doesn't show another
				// item's content.
				if (!f.style.detail.image.equals("")) {
					holder.image.setVisibility(View.VISIBLE);
					activity.imageDownload.loadImage(context, AppHelper.buildImageUrl(context,
							f.style.detail.image, width, width), holder.image, activity.graybmp,
							width, width, null, 0);
				} else {
					holder.image.setVisibility(View.GONE);
				}
				if (!f.style.detail.title.equals("")) {
					holder.title.setVisibility(View.VISIBLE);
					holder.title.setText(Html.fromHtml(f.style.detail.title));
				} else {
					holder.title.setVisibility(View.GONE);
				}

				// A nonzero tabStyle n looks up a drawable named tab_n. If getDrawableId returns
				// 0, BackgroundImageLoader is started with that name for the container; otherwise
				// the resource is set directly. tabStyle 0 uses tab_defualt.
				if (f.style.detail.tabStyle != 0) {
					int resid = DensityUtil.getDrawableId(
							context,
							"tab_"
									+ String.valueOf(f.style.detail.tabStyle));
					if (resid == 0) {
						new BackgroundImageLoader(context, holder.container,
								"tab_" + String.valueOf(f.style.detail.tabStyle))
								.start(new Object[0]);
					} else {
						holder.container.setBackgroundResource(resid);
					}
				} else {
					holder.container
							.setBackgroundResource(R.drawable.tab_defualt);
				}

				// A price of "0" hides the price view. Any other value is shown after the currency
				// string.
				if (!f.style.detail.price.equals("0")) {
					holder.price.setVisibility(View.VISIBLE);
					holder.price.setText(activity
							.getString(R.string.activity_goodslist_currency)
							+ f.style.detail.price);
				} else {
					holder.price.setVisibility(View.GONE);
				}

				// The old price shows only when it is neither "0" nor empty, and it is drawn with
				// strike-through through its Paint.
				if (!f.style.detail.oldPrice.equals("0") && !f.style.detail.oldPrice.equals("")) {
					holder.oldPrice.setVisibility(View.VISIBLE);
					holder.oldPrice.setText(activity
							.getString(R.string.activity_goodslist_currency)
							+ f.style.detail.oldPrice);
					holder.oldPrice.getPaint().setStrikeThruText(true);
				} else {
					holder.oldPrice.setVisibility(View.GONE);
				}

				// tabStyle 1 to 4 each map to a fixed label color, and any other nonzero value
				// gets the same color as 3. With tabStyle 0 the holder keeps its previous color,
				// which is 0 for a new holder.
				if (f.style.detail.tabStyle != 0) {
					switch (f.style.detail.tabStyle) {
					case 1:
						holder.color = 0xff8d8d8d;
						break;
					case 2:
						holder.color = 0xff50892b;
						break;
					case 3:
						holder.color = 0xffff4204;
						break;
					case 4:
						holder.color = 0xff14a3a9;
						break;
					default:
						holder.color = 0xffff4204;
						break;
					}
				}

				// The label background uses the color chosen just above, so this step has to come
				// after the tabStyle switch.
				if (!f.style.detail.label.equals("")) {
					holder.titleView.setVisibility(View.VISIBLE);
					holder.titleView.setBackgroundColor(holder.color);
					holder.titleView.setText(f.style.detail.label);
				} else {
					holder.titleView.setVisibility(View.GONE);
				}

				// The touch listener only swaps background colors and returns false, so the click
				// listener set below still fires.
				v.setOnTouchListener(new TouchHighlightListener(this));

				// Same background that TouchHighlightListener restores when a touch ends.
				v.setBackgroundColor(context.getResources().getColor(
						R.color.clist_light_gray));
				v.setOnClickListener(new GridItemClickListener(this, f));

				loaded = true;
				break;
			}
		}
		if (!loaded) {
			GridItemHolder holder;
			if (v != null && v.getTag() != null
					&& v.getTag() instanceof GridItemHolder) {
				holder = (GridItemHolder) v.getTag();
			} else {
				holder = new GridItemHolder(this);
				// MyGridImageTextItem is built for width, and its child views are cached in the
				// holder.
				v = new MyGridImageTextItem(this.context, width, true);
				holder.image = ((MyGridImageTextItem) v).imageView;
				holder.title = ((MyGridImageTextItem) v).titleView;
				holder.subtitle = ((MyGridImageTextItem) v).summaryView;
				v.setTag(holder);
			}

			// Layout params are reapplied on every bind: the cell is itemWidth wide and its height
			// follows the content.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					activity.itemWidth, AbsListView.LayoutParams.WRAP_CONTENT);
			v.setLayoutParams(params);
			v.setClickable(true);

			holder.image.setAdjustViewBounds(false);
			holder.image.setScaleType(ImageView.ScaleType.CENTER);
			holder.title.setText(Html.fromHtml(f.title));
			holder.subtitle.setText(Html.fromHtml(f.summary));

			// The image URL is built for 90% of width, for example 432 for width 480.
			activity.imageDownload.loadImage(
					context,
					AppHelper.buildImageUrl(context, f.imageUrl,
							(int) (width * 0.9)), holder.image,
					activity.graybmp, 0, 0, null, 0);
			// Only the image gets a click handler in this layout.
			holder.image.setOnClickListener(new GridImageClickListener(this, f));
		}
		return v;
	}

}
