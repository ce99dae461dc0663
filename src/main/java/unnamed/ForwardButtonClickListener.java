package unnamed;

import android.view.View;

/**
 * The forward button of the post page runs the post's forward action.
 */
final class ForwardButtonClickListener implements View.OnClickListener {
	private WeiboDetailBinder outer;

	ForwardButtonClickListener(WeiboDetailBinder outer) {
		this.outer = outer;
	}

	public final void onClick(View view) {
		// The action is read at click time from the current detail.
		ActionHandler.handle(outer.context, outer.detail.forwardAction);
	}
}
