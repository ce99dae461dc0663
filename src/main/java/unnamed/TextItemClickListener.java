/*
 * Handles a tap on a text menu row by making that row's ActionItem the activity's current action
 * and loading it with the adapter's context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CListGridActivity;

final class TextItemClickListener implements View.OnClickListener {

	private TextListAdapter adapter;
	private ActionItem item;

	TextItemClickListener(TextListAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CListGridActivity.prepareAction(this.adapter.activity);
		// actionItem is replaced before loadAction, which works from the activity's current
		// action.
		this.adapter.activity.actionItem = this.item;
		CListGridActivity.loadAction(this.adapter.activity, this.adapter.context);
	}
}
