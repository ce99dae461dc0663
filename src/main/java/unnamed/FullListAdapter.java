/*
 * Supplies rows to the CListFullActivity list from the item list that the activity exposes through
 * getItems. getView picks one of two layouts. Items whose fullView has type 2 get the full layout,
 * bound through a FullViewHolder kept in the view tag so that recycled rows can be reused. Items
 * with no fullView, or with type 0, 1 or any other type, get a freshly inflated event row. After
 * either layout, ordinary items get a ListFullClickListener, and the LoadMoreItem row gets a
 * load-more listener unless the activity is loading. The image, action and touch listeners here
 * receive the adapter so they can reach its activity and context.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client168650.CListFullActivity;
import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.component.MyGridImageView;

import java.util.ArrayList;

public final class FullListAdapter extends BaseAdapter {
  final CListFullActivity activity;
  /**
   * Taken from CListFullActivity.getItems when the adapter is built. ActionClickListener removes
   * rows from that list and then builds a new adapter so the change shows.
   */
  ArrayList items;
  /**
   * Must be a CListFullActivity when a LoadMoreItem row is shown, because getView casts it there
   * to read loading.
   */
  Context context;
  private LayoutInflater inflater;

  FullListAdapter(CListFullActivity activity, Context context) {
    this.activity = activity;
    this.items = CListFullActivity.getItems(activity);
    this.context = context;
    this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    // Every entry is cast to FeedItem2, so a non-null entry of any other type throws here.
    FeedItem2 item = (FeedItem2) this.items.get(position);
    View v = convertView;
    // A null entry is not bound; the recycled view is returned as it came in.
    if (item == null) {
      return v;
    }

    // 为 true 时使用普通事件行布局
    boolean newView = false;
    // Only a non-zero fullView type enters the switch. A missing fullView or type 0 falls through
    // to the event row.
    if (item.fullView != null && item.fullView.type != 0) {
      FullViewHolder viewHolder;

      switch (item.fullView.type) {
        // Type 1 and every type other than 2 use the event row; only type 2 has a full layout.
        case 1:
          newView = true;
          break;
        case 2:
          // 第一次显示此行数据时，需要绑定数据
          if (v == null || v.getTag() == null || !(v.getTag() instanceof FullViewHolder)) {
            // Reached when there is no view to recycle or its tag is not a FullViewHolder. A new
            // full layout is then inflated, and its child views are looked up once.
            viewHolder = new FullViewHolder(this);
            // 获取此行的界面布局
            v = inflater.inflate(R.layout.modernlist_full_item, null);

            // 绑定数据到布局
            viewHolder.coverImage = (ImageView) v.findViewById(R.id.coverImage);
            viewHolder.logoImage = (ImageView) v.findViewById(R.id.logoImage);
            viewHolder.titleText = (TextView) v.findViewById(R.id.titleText);
            viewHolder.subtitleText = (TextView) v.findViewById(R.id.subtitleText);
            viewHolder.priceText = (TextView) v.findViewById(R.id.priceText);
            viewHolder.countText = (TextView) v.findViewById(R.id.countText);
            viewHolder.tagText = (TextView) v.findViewById(R.id.tagText);
            viewHolder.container = (RelativeLayout) v.findViewById(R.id.full_guest_layout);
            viewHolder.dateText = (TextView) v.findViewById(R.id.guest_date_text);
            viewHolder.authorText = (TextView) v.findViewById(R.id.guest_author_text);
            viewHolder.iconImage = (ImageView) v.findViewById(R.id.guest_thumb_image);
            // Storing the holder in the tag lets the check above recognise this view when the list
            // recycles it.
            v.setTag(viewHolder);
          } else {
            viewHolder = (FullViewHolder) v.getTag();
          }

          // 在View中显示数据
          if (!item.fullView.content.title.equals("")) {
            // Each field is made visible in one branch and hidden in the other, because a reused
            // holder keeps the visibility from the item it showed before. An empty string hides
            // the field.
            viewHolder.titleText.setVisibility(View.VISIBLE);
            viewHolder.titleText.setText(Html.fromHtml(item.fullView.content.title));
          } else {
            viewHolder.titleText.setVisibility(View.GONE);
          }

          if (!item.fullView.content.subtitle.equals("")) {
            viewHolder.subtitleText.setVisibility(View.VISIBLE);
            viewHolder.subtitleText.setText(Html.fromHtml(item.fullView.content.subtitle));
          } else {
            viewHolder.subtitleText.setVisibility(View.GONE);
          }

          if (!item.fullView.content.price.equals("")) {
            viewHolder.priceText.setVisibility(View.VISIBLE);
            viewHolder.priceText.setText(Html.fromHtml(item.fullView.content.price));
          } else {
            viewHolder.priceText.setVisibility(View.GONE);
          }

          // The view count and tags are always shown, each as a label string followed by the
          // value.
          viewHolder.countText.setText(activity.getString(R.string.label_fullview_views)
              + item.fullView.content.count);
          viewHolder.tagText.setText(activity.getString(R.string.label_fullview_tags)
              + item.fullView.content.tags);

          if (!item.fullView.content.coverUrl.equals("")) {
            viewHolder.coverImage.setVisibility(View.VISIBLE);
            // The cover is requested as a square whose side is 32 dp converted to pixels, passed
            // as both width and height.
            int height2 = DensityUtil.dipToPx(context, 32.0F);
            // 加载封面图片
            activity.imageDownload.loadImage(context, AppHelper.buildImageUrl(context,
                item.fullView.content.coverUrl, height2, height2), viewHolder.coverImage, activity.graybmp32, 0, 0,
                null, 0);
          } else {
            viewHolder.coverImage.setVisibility(View.GONE);
          }
          // A guest block shows the guest container and hides the logo. Without a guest, the
          // container is hidden and the logo may take its place.
          if (item.fullView.content.guest != null) {
            viewHolder.container.setVisibility(View.VISIBLE);
            viewHolder.logoImage.setVisibility(View.GONE);

            // Shown as "@" plus the guest name and a colon, with the guest text in the next view.
            viewHolder.dateText.setText("@" + item.fullView.content.guest.name + ":");
            viewHolder.authorText.setText(item.fullView.content.guest.text);
            if (!item.fullView.content.guest.imageUrl.equals("")) {
              viewHolder.iconImage.setVisibility(View.VISIBLE);
              // The guest image is requested 150 dp wide with height 0. Tapping it opens the guest
              // image through ThumbClickListener.
              int w = DensityUtil.dipToPx(context, 150.0F);

              // 加载大图片
              activity.imageDownload.loadImage(context, AppHelper.buildImageUrl(context,
                  item.fullView.content.guest.imageUrl, w, 0), viewHolder.iconImage,
                  activity.graybmp, 0, 0, null, 0);

              // 大图片点击监听
              viewHolder.iconImage.setClickable(true);
              viewHolder.iconImage.setOnClickListener(new ThumbClickListener(this, item));
            } else {
              viewHolder.iconImage.setVisibility(View.GONE);
            }
          } else {
            viewHolder.container.setVisibility(View.GONE);
            if (!item.fullView.content.logoUrl.equals("")) {
              viewHolder.logoImage.setVisibility(View.VISIBLE);
              // The logo uses the same 150 dp width. Tapping it opens the logo through
              // ImageClickListener.
              int w = DensityUtil.dipToPx(context, 150.0F);

              // 加载大图片
              activity.imageDownload.loadImage(context, AppHelper.buildImageUrl(context,
                  item.fullView.content.logoUrl, w, 0), viewHolder.logoImage,
                  activity.graybmp, 0, 0, null, 0);

              // 大图片点击监听
              viewHolder.logoImage.setClickable(true);
              viewHolder.logoImage.setOnClickListener(new ImageClickListener(this, item));
            } else {
              viewHolder.logoImage.setVisibility(View.GONE);
            }
          }

          break;
        default:
          newView = true;
          break;
      }

      // The highlight listener always restores the dark colour, matching the fixed dark background
      // set below for full rows; the other types get their event row below.
      if (!newView) {
        // HighlightTouchListener returns false, so the touch still reaches the row click listener
        // set further down.
        v.setOnTouchListener(new HighlightTouchListener(this));
        v.setBackgroundColor(v.getResources().getColor(R.color.list_background_color_dark));
      }

    } else {
      newView = true;
    }

    if (newView) {
      // Event rows ignore convertView and inflate a new layout each time, so nothing from an
      // earlier item needs resetting here.
      AppHelper.log("微博列表 view new");
      // 获取此行的界面布局
      v = inflater.inflate(R.layout.modernlist_event_item, null);

      // 绑定数据到布局
      v.findViewById(R.id.eventIconProgress).setVisibility(View.GONE);
      // The author image is shown even when authorImageUrl is empty, keeping what the layout
      // provides. A non-empty URL switches it to wrap-content and loads it with sizes 0, 0.
      v.findViewById(R.id.authorImage1).setVisibility(View.VISIBLE);
      if (!item.authorImageUrl.equals("")) {
        ImageView authorImage1 = (ImageView) v.findViewById(R.id.authorImage1);
        authorImage1.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        authorImage1.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 加载头像
        activity.imageDownload.loadImage(context, AppHelper.buildImageUrl(context,
            item.authorImageUrl, 0, 0), authorImage1, activity.graybmp,
            0, 0, null, 0);
      }
      if (!item.imageUrl.equals("")) {
        // The event image is requested with raw sizes of 90, not converted through DensityUtil
        // like the other sizes. Tapping it opens item.imageUrl through FullImageClickListener.
        MyGridImageView eventImage = (MyGridImageView) v.findViewById(R.id.eventImage3);
        eventImage.setVisibility(View.VISIBLE);

        // 加载大图片
        activity.imageDownload.loadImage(context, AppHelper.buildImageUrl(context,
            item.imageUrl, 90, 90), eventImage, activity.graybmp,
            0, 0, null, 0);

        // 大图片点击监听
        eventImage.setClickable(true);
        eventImage.setOnClickListener(new FullImageClickListener(this, item));
      } else {
        v.findViewById(R.id.eventImage3).setVisibility(View.GONE);
      }
      TextView eventTitle = (TextView) v.findViewById(R.id.eventTitle);
      eventTitle.setVisibility(View.VISIBLE);
      eventTitle.setText(Html.fromHtml(item.title));
      // The quote and from text are null-checked, unlike the other strings, and are hidden when
      // null or empty.
      if (item.quote != null && !item.quote.equals("")) {
        TextView t = (TextView) v.findViewById(R.id.eventQuote);
        t.setText(Html.fromHtml(item.quote));
        t.setVisibility(View.VISIBLE);
      } else {
        v.findViewById(R.id.eventQuote).setVisibility(View.GONE);
      }
      if (item.fromText != null && !item.fromText.equals("")) {
        TextView t = (TextView) v.findViewById(R.id.eventFromText);
        t.setText(Html.fromHtml(item.fromText));
        t.setVisibility(View.VISIBLE);
      } else {
        v.findViewById(R.id.eventFromText).setVisibility(View.GONE);
      }

      // 获取有效的行为数量
      int actions = 0;
      // Hidden actions are left out of the count, and the button depends on the result. More than
      // 2 shows the more-actions button, exactly 1 shows that action, and 0 or 2 hide the button.
      // For example, with A hidden and B and C visible the count is 2, so no button appears.
      for (int i = 0; i < item.actions.size(); i++) {
        if (!item.actions.get(i).hidden) {
          actions++;
        }
      }

      Button button = (Button) v.findViewById(R.id.eventButton);
      if (actions > 2) {
        // 三个以上选项，显示“更多操作”按钮
        button.setVisibility(View.VISIBLE);
        // MoreActionsClickListener receives the whole item.actions list, hidden actions included.
        button.setOnClickListener(new MoreActionsClickListener(this, item));
      } else if (actions == 1) {
        // Finds the first non-hidden action, labels the button with its title and binds the button
        // to an ActionClickListener.
        for (int i = 0; i < item.actions.size(); i++) {
          if (!item.actions.get(i).hidden) {
            button.setVisibility(View.VISIBLE);
            button.setText(item.actions.get(i).title);
            // 添加点击监听器
            ActionItem action = item.actions.get(i);
            button.setOnClickListener(new ActionClickListener(this, action, item));
            break;
          }
        }
      } else {
        // 否则隐藏按钮
        button.setVisibility(View.GONE);
      }

      // 整行的高亮监听器
      v.setOnTouchListener(new ItemTouchListener(this, position));
      // Odd positions are dark and even ones light; for example, position 3 is dark.
      // ItemTouchListener restores the same colour from the position it was given.
      if (position % 2 == 1) {
        v.setBackgroundColor(v.getResources().getColor(R.color.list_background_color_dark));
      } else {
        v
            .setBackgroundColor(v.getResources()
                .getColor(R.color.list_background_color_light));
      }
    }

    // Ordinary items open through ListFullClickListener, while the LoadMoreItem row never gets
    // that listener.
    if (!(item instanceof LoadMoreItem)) {
      v.setClickable(true);
      v.setOnClickListener(new ListFullClickListener(this, item));
    } else {
      // While the activity is loading, the load-more row keeps its event layout as bound and gets
      // no click listener.
      if (!((CListFullActivity) this.context).loading) {
        // 显示加载更多项目时，设置图标和文字
        ((ImageView) v.findViewById(R.id.authorImage1)).setImageResource(R.drawable.ic_indicator_warning);
        // The warning icon replaces the author image and the quote is hidden.
        // LoadMoreClickListener later swaps the title for the progress indicator.
        TextView eventTitle = (TextView) v.findViewById(R.id.eventTitle);
        eventTitle.setVisibility(View.VISIBLE);
        eventTitle.setText(Html.fromHtml(item.title));
        v.findViewById(R.id.eventQuote).setVisibility(View.GONE);
        // 设置加载更多项目的点击监听器
        v.setOnClickListener(new LoadMoreClickListener(this));
      }
    }

    return v;
  }
}
