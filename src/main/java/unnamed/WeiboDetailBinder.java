/*
 * Fills the detail page's views from a DetailData2 when run, so it must run on the UI thread. It
 * first sets the main post's author, its text, and either its image or the forwarded post. Then
 * come the time, tab labels and tab listeners, the list for the current tab, and finally the
 * comment and forward buttons. Every click listener it creates gets this binder and reads the
 * activity, context and detail through it. A null detail or main item skips the parts that need
 * them.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WeiboDetailPageActivity;

public final class WeiboDetailBinder implements Runnable {
	/**
	 * Context for image loading, pixel sizes and starting actions; ReplyAdapter also receives it.
	 */
	final Activity context;
	final DetailData2 detail;
	/**
	 * The page whose views are filled; its static accessors reach the shared views, adapters and
	 * current tab.
	 */
	final WeiboDetailPageActivity activity;

	public WeiboDetailBinder(WeiboDetailPageActivity activity,
			DetailData2 detail, Activity context) 
	{
		this.activity = activity;
		this.detail = detail;
		this.context = context;
	}

	public final void run() 
	{

		if (detail != null)
		{
			if (detail.mainItem != null)
			{
				CommentItem commentItem = detail.mainItem;
				// Avatar, name and main text all need a user; without one, the text is skipped
				// too.
				if (commentItem.user != null)
				{
					// An empty avatar url leaves the avatar without an image or click listener;
					// the same square size is used for width and height.
					if (!commentItem.user.avatarUrl.equals(""))
					{
						int img_size = DensityUtil.dipToPx(context, 48);
						String avatar = commentItem.user.avatarUrl;
						String bitmapUrl = AppHelper.buildImageUrl(context, avatar,
								img_size, img_size);
						activity.imageDownload.loadImage(
								context,
								bitmapUrl,
								WeiboDetailPageActivity.getAvatarView(activity),
								activity.graybmp, 0, 0, null,
								0);
						WeiboDetailPageActivity.getAvatarView(activity).setOnClickListener(
						new UserNameClickListener(this, commentItem));
					}
					if (!commentItem.user.name.equals(""))
					{
						WeiboDetailPageActivity.getUserNameView(activity).setText(commentItem.user.name);
						WeiboDetailPageActivity.getUserNameView(activity).setOnClickListener(
						new TitleClickListener(this, commentItem));
					}
					if (commentItem.contents != null && commentItem.contents.size() != 0)
					{
						WeiboDetailPageActivity.showContents(activity,commentItem.contents,
								WeiboDetailPageActivity.getContentView(activity));
					}
				}

				// A non-empty image wins: the forwarded block is hidden even if the post also
				// forwards another.
				if (commentItem.image != null && !commentItem.image.url.equals(""))
				{
					WeiboDetailPageActivity.getImageView(activity).setVisibility(View.VISIBLE);
					WeiboDetailPageActivity.getForwardLayout(activity).setVisibility(View.GONE);
					int img_size = DensityUtil.dipToPx(context, 150);
					String imgUrl = AppHelper.buildImageUrl(context, commentItem.image.url,
							img_size, img_size);
					activity.imageDownload.loadImage(
							context,
							imgUrl,
							WeiboDetailPageActivity.getImageView(activity),
							activity.graybmp, 0, 0, null,
							0);
					WeiboDetailPageActivity.getImageView(activity).setOnClickListener(
							new FirstImageClickListener(this, commentItem));
				} 				
				else 
				{
					if (commentItem.forwarded == null) {
						WeiboDetailPageActivity.getForwardLayout(activity).setVisibility(View.GONE);
						WeiboDetailPageActivity.getImageView(activity).setVisibility(View.GONE);
					} else {
						WeiboDetailPageActivity.getForwardLayout(activity).setVisibility(View.VISIBLE);
						WeiboDetailPageActivity.getImageView(activity).setVisibility(View.GONE);
						if (commentItem.forwarded != null) {
							CommentItem info2 = commentItem.forwarded;
							// The forwarded post's user is dereferenced without a null check, so
							// forwarded items must carry one.
							if (!info2.user.name.equals("")) {
								WeiboDetailPageActivity.getForwardUserNameView(activity).setVisibility(
										View.VISIBLE);
								WeiboDetailPageActivity.getForwardUserNameView(activity).setText(
										info2.user.name);
								WeiboDetailPageActivity.getForwardUserNameView(activity)
										.setOnClickListener(
												new ForwardClickListener(this,
														info2));
							} else {
								WeiboDetailPageActivity.getForwardUserNameView(activity).setVisibility(View.GONE);
							}
							if (info2.contents != null && info2.contents.size() != 0) {
								WeiboDetailPageActivity.getForwardContentView(activity).setVisibility(
										View.VISIBLE);
								WeiboDetailPageActivity.showContents(activity,info2.contents, WeiboDetailPageActivity
										.getForwardContentView(activity));
							} else {
								WeiboDetailPageActivity.getForwardContentView(activity).setVisibility(
										View.GONE);
							}
							if (info2.image == null || info2.image.url.equals("")) {
								WeiboDetailPageActivity.getForwardImageView(activity).setVisibility(
										View.GONE);
							} else {
								WeiboDetailPageActivity.getForwardImageView(activity).setVisibility(
										View.VISIBLE);
								int img_size2 = DensityUtil.dipToPx(context,
										150);
								String imgUrl2 = AppHelper.buildImageUrl(context,
										info2.image.url, img_size2, img_size2);
								activity.imageDownload.loadImage(context,
										imgUrl2, WeiboDetailPageActivity.getForwardImageView(activity),
										activity.graybmp, 0, 0, null, 0);
								WeiboDetailPageActivity.getForwardImageView(activity)
										.setOnClickListener(
												new SecondImageClickListener(
														this, info2));
							}
							// Counts are appended right after the label with no separator, e.g.
							// the reposts label followed by 5.
							WeiboDetailPageActivity.getForwardRepostCountView(activity).setText(
									activity.getString(R.string.label_reposts)
											+ info2.forwardCount);
							WeiboDetailPageActivity.getForwardCommentCountView(activity).setText(
									activity.getString(R.string.label_comments)
											+ info2.commentCount);
						}
					}
				}
				if (!commentItem.time.equals(""))
				{

		            WeiboDetailPageActivity.getTimeView(activity).setText(commentItem.time);

				}
				// Tab labels do use a colon, e.g. the comments label, then ":" and 12.
				WeiboDetailPageActivity.getCommentTabView(activity).setText(activity.getString(R.string.label_comments) 
						+ ":"+ commentItem.commentCount);
				WeiboDetailPageActivity.getCommentTabView(activity).setOnClickListener(new ReplyTabClickListener(this));
				// Only the forward tab gets the selected color here; ReplyTabRunnable swaps the
				// colors when comments are chosen.
				WeiboDetailPageActivity.getForwardTabView(activity).setTextColor(activity.getResources().getColor(R.color.tab_text_selected));
				WeiboDetailPageActivity.getForwardTabView(activity).setText(activity.getString(R.string.label_reposts)
						+ ":" + commentItem.forwardCount);
				WeiboDetailPageActivity.getForwardTabView(activity).setOnClickListener(new ForwardTabClickListener(this));
			}

			// Tab code 0 shows no list, 1 the forwards and 2 the comments; ReplyTabRunnable uses 2
			// for its own switch.
			switch (WeiboDetailPageActivity.getCurrentTab(activity)) {
			case 0:
				break;
			case 1:
				// An empty or missing forward list leaves the list view's adapter unchanged.
				if (detail.forwardList != null && detail.forwardList.items.size() > 0) {
					WeiboDetailPageActivity
							.setForwardAdapter(activity,new ReplyAdapter(activity, context,
									detail.forwardList.items));
					// A load-more row goes after the real items, and the next page is stored in
					// the page for a later fetch.
					if (detail.forwardList.nextPage != null) {
						WeiboDetailPageActivity.getForwardAdapter(activity).items.add(new LoadingItem(
								activity.getString(R.string.reply_load_more)));
						WeiboDetailPageActivity.setForwardNextPage(activity, detail.forwardList.nextPage);
					}
					WeiboDetailPageActivity.getDetailListView(activity).setAdapter(WeiboDetailPageActivity
							.getForwardAdapter(activity));
				}
				break;
			case 2:
				// Built the same way as the forward case; caching the comment adapter lets
				// ReplyTabRunnable reuse it instead of rebuilding.
				if (detail.commentList != null && detail.commentList.items.size() > 0) {
					WeiboDetailPageActivity.setCommentAdapter(activity,new ReplyAdapter(activity, context,
							detail.commentList.items));
					if (detail.commentList.nextPage != null) {
						WeiboDetailPageActivity.getCommentAdapter(activity).items.add(new LoadingItem(
								activity.getString(R.string.reply_load_more)));
						WeiboDetailPageActivity
								.setCommentNextPage(activity,detail.commentList.nextPage);
					}
					WeiboDetailPageActivity.getDetailListView(activity).setAdapter(WeiboDetailPageActivity
							.getCommentAdapter(activity));
				}
				break;
			}
			// Buttons get listeners only when the matching action exists; otherwise no listener is
			// set here.
			if (detail.commentAction != null) {
				WeiboDetailPageActivity.getCommentButton(activity).setOnClickListener(new CommentButtonClickListener(this));
			}

			if (detail.forwardAction != null) {
				WeiboDetailPageActivity.getForwardButton(activity).setOnClickListener(new ForwardButtonClickListener(this));
			}

		}

	}
}
