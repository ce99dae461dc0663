package unnamed;

import android.view.View;

/**
 * The comment button of the post page runs the post's comment action.
 */
final class CommentButtonClickListener implements View.OnClickListener {
	private WeiboDetailBinder outer;

	CommentButtonClickListener(WeiboDetailBinder outer) {
		this.outer = outer;
	}

	public final void onClick(View view) {
		// The action is read at click time from the current detail.
		ActionHandler.handle(outer.context, outer.detail.commentAction);
	}
}
