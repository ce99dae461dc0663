/*
 * Click handler that opens an action page: it passes the refresher's target activity, the clicked
 * view's context, the stored item and the list to ActionActivity.openAction.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.ActionActivity;

import java.util.ArrayList;

final class ActionClickListener2 implements View.OnClickListener {
	private ActionPageRefresher holder;
	private ActionItem item;
	private ArrayList list;
	
	ActionClickListener2(ActionPageRefresher aph, ActionItem i, ArrayList vector) {
		holder = aph;
		item = i;
		list = vector;
	}

	public final void onClick(final View v) {
		ActionActivity.openAction(holder.target.activity, v.getContext(), item, list);
	}
}
