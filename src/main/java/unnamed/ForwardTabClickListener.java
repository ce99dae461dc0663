/*
 * Switches the post page's detail list to its forward tab. A tap while tab 1 is already current
 * does nothing; otherwise it recolours both tab labels, builds the forward adapter on first use
 * from the post's forward list, binds it and marks tab 1 current. The adapter is kept on the
 * activity, so later taps reuse it with any rows added since.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WeiboDetailPageActivity;

/**
 * The forward tab of the post page: shows the forward list (built once, with a "load more" row
 * while the server has further pages), as ReplyTabClickListener does for the comments.
 */
final class ForwardTabClickListener implements View.OnClickListener {
	private WeiboDetailBinder outer;

	ForwardTabClickListener(WeiboDetailBinder outer) {
		this.outer = outer;
	}

	public final void onClick(View view) {
		WeiboDetailPageActivity activity = outer.activity;
		if (WeiboDetailPageActivity.getCurrentTab(activity) == 1)
			return;
		WeiboDetailPageActivity.getForwardTabView(activity).setTextColor(activity.getResources().getColor(R.color.tab_text_selected));
		WeiboDetailPageActivity.getCommentTabView(activity).setTextColor(activity.getResources().getColor(R.color.tab_text_normal));
		// No adapter is built when the forward list is absent or empty, so the list is then bound
		// to null and shows no rows.
		if (WeiboDetailPageActivity.getForwardAdapter(activity) == null && outer.detail.forwardList != null
				&& outer.detail.forwardList.items.size() > 0) {
			WeiboDetailPageActivity.setForwardAdapter(activity, new ReplyAdapter(activity, outer.context, outer.detail.forwardList.items));
			if (outer.detail.forwardList.nextPage != null) {
				// The loading row is appended only when the server reports a next page, and that
				// page is stored for the load the row starts.
				WeiboDetailPageActivity.getForwardAdapter(activity).items.add(new LoadingItem(activity.getString(R.string.reply_load_more)));
				WeiboDetailPageActivity.setForwardNextPage(activity, outer.detail.forwardList.nextPage);
			}
		}
		WeiboDetailPageActivity.getDetailListView(activity).setAdapter(WeiboDetailPageActivity.getForwardAdapter(activity));
		WeiboDetailPageActivity.setCurrentTab(activity, (byte) 1);
	}
}
