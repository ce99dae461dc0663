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

import java.util.ArrayList;

/**
 * Adapter for feed rows; each row shows only the parts whose fields are non-empty, and the rest
 * are set to GONE.
 */
public final class FeedListAdapter extends BaseAdapter
{
  private PersonDetailPageActivity activity;
  Context context;
  private ArrayList items;
  private LayoutInflater layoutInflater;

  FeedListAdapter(PersonDetailPageActivity paramPersonDetailPageActivity, Context paramContext, ArrayList paramArrayList)
  {
    this.activity = paramPersonDetailPageActivity;
    this.items = paramArrayList;
    this.context = paramContext;
    this.layoutInflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  /**
   * A null item returns the recycled view unchanged, which may itself be null.
   */
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    FeedItem localFeedItem = (FeedItem)this.items.get(paramInt);
    View view;
    if (localFeedItem == null)
    {
      view = paramView;
    }
    else
    {
      ViewHolder localViewHolder;
      // reuse the recycled row only when it carries our holder
      if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof ViewHolder)))
      {
        localViewHolder = (ViewHolder)paramView.getTag();
        view = paramView;
      }
      else
      {
        localViewHolder = new ViewHolder(this, (byte)0);
        view = this.layoutInflater.inflate(2130903062, null);
        localViewHolder.icon = ((ImageView)view.findViewById(2131296320));
        localViewHolder.title = ((TextView)view.findViewById(2131296321));
        localViewHolder.subtitle = ((TextView)view.findViewById(2131296364));
        localViewHolder.arrow = ((ImageView)view.findViewById(2131296366));
        localViewHolder.container = ((RelativeLayout)view.findViewById(2131296367));
        localViewHolder.price = ((TextView)view.findViewById(2131296368));
        localViewHolder.distance = ((TextView)view.findViewById(2131296369));
        localViewHolder.thumbnail = ((ImageView)view.findViewById(2131296370));
        localViewHolder.address = ((TextView)view.findViewById(2131296373));
        localViewHolder.name = ((TextView)view.findViewById(2131296371));
        localViewHolder.phone = ((TextView)view.findViewById(2131296372));
        view.setTag(localViewHolder);
      }
      // Empty fields hide their view instead of leaving stale content from the recycled row;
      // visibility 0 is VISIBLE, 8 is GONE.
      if (!localFeedItem.icon.equals(""))
      {
        localViewHolder.icon.setVisibility(0);
        // The icon is requested at a 32dp square, converted to pixels for this screen's density.
        int i1 = DensityUtil.dipToPx(this.context, 32.0F);
        this.activity.imageDownload.loadImage(this.context, AppHelper.buildImageUrl(this.context, localFeedItem.icon, i1, i1), localViewHolder.icon, this.activity.graybmp, 0, 0, null, 0);
      }
      else
      {
        localViewHolder.icon.setVisibility(8);
      }
      if (!localFeedItem.title.equals(""))
      {
        localViewHolder.title.setVisibility(0);
        localViewHolder.title.setText(localFeedItem.title);
      }
      else
      {
        localViewHolder.title.setVisibility(8);
      }
      if (!localFeedItem.subtitle.equals(""))
      {
        localViewHolder.subtitle.setVisibility(0);
        localViewHolder.subtitle.setText(localFeedItem.subtitle);
      }
      else
      {
        localViewHolder.subtitle.setVisibility(8);
      }
      // A feed image takes priority over the quote block; the quote is shown only when there is no
      // image.
      if (!localFeedItem.image.equals(""))
      {
        localViewHolder.arrow.setVisibility(0);
        localViewHolder.container.setVisibility(8);
        // Feed and quote images are requested at a 150dp square.
        int i2 = DensityUtil.dipToPx(this.context, 150.0F);
        this.activity.imageDownload.loadImage(this.context, AppHelper.buildImageUrl(this.context, localFeedItem.image, i2, i2), localViewHolder.arrow, this.activity.graybmp, 0, 0, null, 0);
        localViewHolder.arrow.setOnClickListener(new FeedImageClickListener(this, localFeedItem));
      }
      else if (localFeedItem.quote == null)
      {
        localViewHolder.container.setVisibility(8);
        localViewHolder.arrow.setVisibility(8);
      }
      else
      {
        localViewHolder.container.setVisibility(0);
        localViewHolder.arrow.setVisibility(8);
        // This check always passes here, since the branch is only reached when the quote is
        // non-null.
        if (localFeedItem.quote != null)
        {
          QuoteInfo localQuoteInfo = localFeedItem.quote;
          if (!localQuoteInfo.title.equals(""))
          {
            localViewHolder.price.setVisibility(0);
            localViewHolder.price.setText(localQuoteInfo.title);
          }
          else
          {
            localViewHolder.price.setVisibility(8);
          }
          if (!localQuoteInfo.content.equals(""))
          {
            localViewHolder.distance.setVisibility(0);
            localViewHolder.distance.setText(localQuoteInfo.content);
          }
          else
          {
            localViewHolder.distance.setVisibility(8);
          }
          if (!localQuoteInfo.image.equals(""))
          {
            localViewHolder.thumbnail.setVisibility(0);
            int j1 = DensityUtil.dipToPx(this.context, 150.0F);
            this.activity.imageDownload.loadImage(this.context, AppHelper.buildImageUrl(this.context, localQuoteInfo.image, j1, j1), localViewHolder.thumbnail, this.activity.graybmp, 0, 0, null, 0);
            localViewHolder.thumbnail.setOnClickListener(new FeedQuoteImageClickListener(this, localQuoteInfo));
          }
          else
          {
            localViewHolder.thumbnail.setVisibility(8);
          }
          // Name and phone get a fixed label prefix and are always shown, even when empty.
          localViewHolder.name.setText(this.activity.getString(2131165211) + localQuoteInfo.name);
          localViewHolder.phone.setText(this.activity.getString(2131165210) + localQuoteInfo.phone);
        }
      }
      if (!localFeedItem.address.equals(""))
      {
        localViewHolder.address.setVisibility(0);
        localViewHolder.address.setText(localFeedItem.address);
      }
      else
      {
        localViewHolder.address.setVisibility(8);
      }
      // Listeners are reattached on every bind so that a recycled row never acts on its previous
      // item.
      view.setOnTouchListener(new TouchHighlightListener2(this));
      view.setBackgroundColor(view.getResources().getColor(2131230752));
      view.setClickable(true);
      view.setOnClickListener(new ItemClickListener2(this, localFeedItem));
    }
    return view;
  }
}
