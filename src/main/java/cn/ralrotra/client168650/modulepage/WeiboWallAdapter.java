/*
 * Feeds FeedItems into the weibo wall list. It builds one of four row layouts per item from its
 * weibo kind and reuses each row through a view holder of that layout. Every bind fills the holder
 * from the item and loads pictures through the page layout's shared loader and placeholder. It
 * then colours the row from the module style and the page's colour schema, and attaches new touch
 * and click listeners.
 */
package cn.ralrotra.client168650.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client168650.R;

import unnamed.AppHelper;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

/**
 * Rows of a weibo wall: weibo posts, forum threads, shop items and plain items, chosen by
 * FeedItem.weibo.kind (1, 2, 3, else plain).
 */
class WeiboWallAdapter extends BaseAdapter
{
	final ModulePageLayout layout;
	Context context;
	ModuleStyle moduleStyle;
	/**
	 * Every read casts its elements to FeedItem, so the list must hold only FeedItems.
	 */
	private ArrayList mData;
	private LayoutInflater mInflater;

	WeiboWallAdapter(ModulePageLayout modulepagelayout, Context context1, ArrayList arraylist, ModuleStyle modulestyle)
	{
		layout = modulepagelayout;
		context = context1;
		mData = arraylist;
		moduleStyle = modulestyle;
		mInflater = LayoutInflater.from(context1);
	}

	public int getCount()
	{
		return mData.size();
	}

	public Object getItem(int i)
	{
		return mData.get(i);
	}

	public long getItemId(int i)
	{
		return i;
	}

	@Override
	public int getViewTypeCount()
	{
		// Covers each value getItemViewType returns, 0 to 3, so the list hands a recycled row back
		// only for an item of the same kind.
		return 4;
	}

	@Override
	public int getItemViewType(int i)
	{
		int kind = ((FeedItem)mData.get(i)).weibo.kind;
		// Kinds outside 1 to 3 fall back to the plain row, e.g. kind 0 or 7 gives type 0.
		return kind >= 1 && kind <= 3 ? kind : 0;
	}

	public View getView(int position, View view, ViewGroup viewgroup)
	{
		FeedItem item = (FeedItem)mData.get(position);
		int type = getItemViewType(position);
		if(type == 1)
		{
			WeiboWallWeiboViewHolder holder;
			// A null view means no row to reuse; otherwise the row was built for the same type, so
			// its tag is the holder cast below.
			if(view == null)
			{
				view = mInflater.inflate(R.layout.weibowall_weibo, null);
				holder = new WeiboWallWeiboViewHolder(this);
				holder.Avatar = (ImageView)view.findViewById(R.id.ww_avatar);
				holder.Name = (TextView)view.findViewById(R.id.ww_name);
				holder.CreateTime = (TextView)view.findViewById(R.id.ww_time);
				holder.Content = (TextView)view.findViewById(R.id.ww_content);
				holder.Picture = (ImageView)view.findViewById(R.id.ww_picture);
				holder.CommentNumber = (TextView)view.findViewById(R.id.ww_comments);
				holder.ForwardNumber = (TextView)view.findViewById(R.id.ww_forwards);
				holder.reTweetlayout = (RelativeLayout)view.findViewById(R.id.ww_retweet);
				holder.reTweetName = (TextView)view.findViewById(R.id.ww_retweet_name);
				holder.reTweetContent = (TextView)view.findViewById(R.id.ww_retweet_content);
				holder.reTweetPicture = (ImageView)view.findViewById(R.id.ww_retweet_picture);
				view.setTag(holder);
			} else
				holder = (WeiboWallWeiboViewHolder)view.getTag();
			// The status strings are compared with equals and passed to loadImage, so they are
			// expected to be empty strings rather than null.
			FeedItem.WeiboStatus status = item.weibo.status;
			loadImage(status.avatar, holder.Avatar, 48);
			holder.Name.setText(status.name);
			holder.CreateTime.setText(status.createTime);
			holder.Content.setText(Html.fromHtml(status.content));
			holder.CommentNumber.setText(String.valueOf(status.commentCount));
			holder.ForwardNumber.setText(String.valueOf(status.forwardCount));
			loadImage(status.picture.sourceId, holder.Picture, 120);
			holder.Picture.setOnClickListener(new WeiboWallPictureClick(this, item));
			// The retweet block hides when there is no retweet name, but its text and picture are
			// still bound.
			holder.reTweetlayout.setVisibility(status.reTweetName.equals("") ? View.GONE : View.VISIBLE);
			holder.reTweetName.setText(status.reTweetName);
			holder.reTweetContent.setText(Html.fromHtml(status.reTweetContent));
			loadImage(status.reTweetPictureId, holder.reTweetPicture, 120);
			holder.reTweetPicture.setOnClickListener(new WeiboWallReTweetPictureClick(this, item));
		} else if(type == 2)
		{
			WeiboWallForumViewHolder holder;
			if(view == null)
			{
				view = mInflater.inflate(R.layout.weibowall_forum, null);
				holder = new WeiboWallForumViewHolder(this);
				holder.title = (TextView)view.findViewById(R.id.title);
				holder.date = (TextView)view.findViewById(R.id.ww_time);
				holder.content = (TextView)view.findViewById(R.id.ww_content);
				holder.image = (ImageView)view.findViewById(R.id.image);
				view.setTag(holder);
			} else
				holder = (WeiboWallForumViewHolder)view.getTag();
			holder.title.setText(Html.fromHtml(item.title));
			holder.date.setText(item.addDate);
			holder.content.setText(Html.fromHtml(item.summary));
			// Forum, shop and plain rows all take their picture from the attachment, requested at
			// 120, 80 and 64 dp.
			loadImage(item.weibo.attachment.pictureId, holder.image, 120);
			holder.image.setOnClickListener(new WeiboWallOtherPictureClick(this, item));
		} else if(type == 3)
		{
			WeiboWallTaobaoViewHolder holder;
			if(view == null)
			{
				view = mInflater.inflate(R.layout.weibowall_taobao, null);
				holder = new WeiboWallTaobaoViewHolder(this);
				holder.title = (TextView)view.findViewById(R.id.title);
				holder.summary = (TextView)view.findViewById(R.id.summary);
				holder.image = (ImageView)view.findViewById(R.id.image);
				view.setTag(holder);
			} else
				holder = (WeiboWallTaobaoViewHolder)view.getTag();
			holder.title.setText(Html.fromHtml(item.title));
			holder.summary.setText(Html.fromHtml(item.summary));
			loadImage(item.weibo.attachment.pictureId, holder.image, 80);
			holder.image.setOnClickListener(new WeiboWallOtherPictureClick(this, item));
		} else
		{
			WeiboWallDefaultViewHolder holder;
			if(view == null)
			{
				view = mInflater.inflate(R.layout.weibowall_default, null);
				holder = new WeiboWallDefaultViewHolder(this);
				holder.title = (TextView)view.findViewById(R.id.title);
				holder.image = (ImageView)view.findViewById(R.id.image);
				view.setTag(holder);
			} else
				holder = (WeiboWallDefaultViewHolder)view.getTag();
			holder.title.setText(Html.fromHtml(item.title));
			loadImage(item.weibo.attachment.pictureId, holder.image, 64);
			holder.image.setOnClickListener(new WeiboWallOtherPictureClick(this, item));
		}
		// Sets the base background first; styles 8 and 9 then override it with alternating
		// colours, e.g. position 3 with style 8 gets primaryOddColor. The text colour returned
		// here is not used.
		layout.setBGColor(view, moduleStyle.bgStyle);
		if(moduleStyle.bgStyle == 8)
			view.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.primaryEvenColor : layout.colorSchema.primaryOddColor);
		else if(moduleStyle.bgStyle == 9)
			view.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.secondaryEvenColor : layout.colorSchema.secondaryOddColor);
		// New listeners replace the old ones on reused rows, so each row reacts with its current
		// position and item.
		view.setOnTouchListener(new WeiboWallTouchListener(this, position));
		view.setOnClickListener(new WeiboWallItemClickListener(this, item));
		return view;
	}

	/**
	 * An empty url hides the image view and loads nothing. Otherwise dp is turned into pixels for
	 * the requested size, e.g. 48 dp for avatars, and a reused view that was hidden is shown
	 * again.
	 */
	private void loadImage(String url, ImageView image, int dp)
	{
		image.setVisibility(url.equals("") ? View.GONE : View.VISIBLE);
		if(!url.equals(""))
			layout.imageDownloader.loadImage(context, AppHelper.buildImageUrl(context, url, unnamed.DensityUtil.dipToPx(context, dp)), image, layout.graybmp, 0, 0, null, 0);
	}
}
