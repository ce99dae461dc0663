/*
 * Binds a PersonDetailPageActivity's list of FeedItem rows into feed_row views, reusing each row's
 * child lookups through a ViewHolder kept in the view tag. Each text or image field is shown when
 * it is non-empty and hidden otherwise. Images load through the activity's imageDownload, with
 * graybmp as the placeholder. A row shows either the item's own image or, when there is none, its
 * quote box. Each bind also sets the row's touch, background and click handling for the current
 * item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.PersonDetailPageActivity;
import cn.ralrotra.client168650.R;

import java.util.ArrayList;

public final class FeedListAdapter extends BaseAdapter
{
  private PersonDetailPageActivity activity;
  /**
   * Package-visible because the image click listeners use it to start activities.
   */
  Context context;
  /**
   * Untyped list; each element is cast to FeedItem in getView.
   */
  private ArrayList items;
  private LayoutInflater layoutInflater;

  FeedListAdapter(PersonDetailPageActivity personDetailPageActivity, Context context, ArrayList arrayList)
  {
    this.activity = personDetailPageActivity;
    this.items = arrayList;
    this.context = context;
    this.layoutInflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // The position is used as the row id, so ids follow list order rather than item identity.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup viewGroup)
  {
    FeedItem feedItem = (FeedItem)this.items.get(position);
    View view;
    // A null element gets no binding: the recycled view is returned as is, which is null when
    // there is none.
    if (feedItem == null)
    {
      view = convertView;
    }
    else
    {
      ViewHolder viewHolder;
      // reuse the recycled row only when it carries our holder
      if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ViewHolder)))
      {
        viewHolder = (ViewHolder)convertView.getTag();
        view = convertView;
      }
      else
      {
        // Fresh row: inflated with no parent, its children are looked up once and stored in the
        // tag for later reuse.
        viewHolder = new ViewHolder(this);
        view = this.layoutInflater.inflate(R.layout.feed_row, null);
        viewHolder.icon = ((ImageView)view.findViewById(R.id.fr_icon));
        viewHolder.title = ((TextView)view.findViewById(R.id.row_title));
        viewHolder.subtitle = ((TextView)view.findViewById(R.id.fr_subtitle));
        // arrow later displays the item's own image, at 150dp.
        viewHolder.arrow = ((ImageView)view.findViewById(R.id.fr_arrow));
        viewHolder.container = ((RelativeLayout)view.findViewById(R.id.fr_quote_box));
        // price and distance show the quote's title and content. name and phone show the reposts
        // and comments labels followed by the quote's name and phone values.
        viewHolder.price = ((TextView)view.findViewById(R.id.fr_quote_title));
        viewHolder.distance = ((TextView)view.findViewById(R.id.fr_quote_text));
        viewHolder.thumbnail = ((ImageView)view.findViewById(R.id.fr_quote_image));
        viewHolder.address = ((TextView)view.findViewById(R.id.fr_address));
        viewHolder.name = ((TextView)view.findViewById(R.id.fr_reposts));
        viewHolder.phone = ((TextView)view.findViewById(R.id.fr_comments));
        view.setTag(viewHolder);
      }
      // Empty fields hide their view instead of leaving stale content from the recycled row.
      if (!feedItem.icon.equals(""))
      {
        // icon, like every string field tested below, must be non-null, because equals on null
        // throws. The 32dp size is turned into pixels and used as both width and height in the
        // image URL.
        viewHolder.icon.setVisibility(View.VISIBLE);
        int i1 = DensityUtil.dipToPx(this.context, 32.0F);
        this.activity.imageDownload.loadImage(this.context, AppHelper.buildImageUrl(this.context, feedItem.icon, i1, i1), viewHolder.icon, this.activity.graybmp, 0, 0, null, 0);
      }
      else
      {
        viewHolder.icon.setVisibility(View.GONE);
      }
      if (!feedItem.title.equals(""))
      {
        viewHolder.title.setVisibility(View.VISIBLE);
        viewHolder.title.setText(feedItem.title);
      }
      else
      {
        viewHolder.title.setVisibility(View.GONE);
      }
      if (!feedItem.subtitle.equals(""))
      {
        viewHolder.subtitle.setVisibility(View.VISIBLE);
        viewHolder.subtitle.setText(feedItem.subtitle);
      }
      else
      {
        viewHolder.subtitle.setVisibility(View.GONE);
      }
      // Image wins over quote. With an image, the quote box is hidden. With neither, both are
      // hidden. Only a non-null quote and no image shows the quote box.
      if (!feedItem.image.equals(""))
      {
        viewHolder.arrow.setVisibility(View.VISIBLE);
        viewHolder.container.setVisibility(View.GONE);
        int i2 = DensityUtil.dipToPx(this.context, 150.0F);
        this.activity.imageDownload.loadImage(this.context, AppHelper.buildImageUrl(this.context, feedItem.image, i2, i2), viewHolder.arrow, this.activity.graybmp, 0, 0, null, 0);
        // A new listener on each bind makes a recycled row open the image of the item it now
        // shows.
        viewHolder.arrow.setOnClickListener(new FeedImageClickListener(this, feedItem));
      }
      else if (feedItem.quote == null)
      {
        viewHolder.container.setVisibility(View.GONE);
        viewHolder.arrow.setVisibility(View.GONE);
      }
      else
      {
        viewHolder.container.setVisibility(View.VISIBLE);
        viewHolder.arrow.setVisibility(View.GONE);
        if (feedItem.quote != null)
        {
          QuoteInfo quoteInfo = feedItem.quote;
          if (!quoteInfo.title.equals(""))
          {
            viewHolder.price.setVisibility(View.VISIBLE);
            viewHolder.price.setText(quoteInfo.title);
          }
          else
          {
            viewHolder.price.setVisibility(View.GONE);
          }
          if (!quoteInfo.content.equals(""))
          {
            viewHolder.distance.setVisibility(View.VISIBLE);
            viewHolder.distance.setText(quoteInfo.content);
          }
          else
          {
            viewHolder.distance.setVisibility(View.GONE);
          }
          // The quote image uses the same 150dp square request as the item image.
          if (!quoteInfo.image.equals(""))
          {
            viewHolder.thumbnail.setVisibility(View.VISIBLE);
            int j1 = DensityUtil.dipToPx(this.context, 150.0F);
            this.activity.imageDownload.loadImage(this.context, AppHelper.buildImageUrl(this.context, quoteInfo.image, j1, j1), viewHolder.thumbnail, this.activity.graybmp, 0, 0, null, 0);
            viewHolder.thumbnail.setOnClickListener(new FeedQuoteImageClickListener(this, quoteInfo));
          }
          else
          {
            viewHolder.thumbnail.setVisibility(View.GONE);
          }
          // Both labels are set whenever the quote box shows, even when the quote values are
          // empty.
          viewHolder.name.setText(this.activity.getString(R.string.label_reposts) + quoteInfo.name);
          viewHolder.phone.setText(this.activity.getString(R.string.label_comments) + quoteInfo.phone);
        }
      }
      if (!feedItem.address.equals(""))
      {
        viewHolder.address.setVisibility(View.VISIBLE);
        viewHolder.address.setText(feedItem.address);
      }
      else
      {
        viewHolder.address.setVisibility(View.GONE);
      }
      // Set again on every bind, so a reused row never keeps the previous item's click target or
      // background.
      view.setOnTouchListener(new TouchHighlightListener2(this));
      view.setBackgroundColor(view.getResources().getColor(R.color.clist_light_gray));
      view.setClickable(true);
      view.setOnClickListener(new ItemClickListener2(this, feedItem));
    }
    return view;
  }
}
