/*
 * Handles a pick in a choice dialog laid out as the menu's actions plus one trailing entry. A
 * position below the action count runs that ActionItem through ActionHandler. The position equal
 * to the count starts the activity's load task on a new thread, unless menu.read is set. Any other
 * position does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.CListGridActivity;

/**
 * 单击选择按钮监听器。
 */
public final class ChoiceClickListener implements
		android.content.DialogInterface.OnClickListener {

	private ActionMenu menu;
	private CListGridActivity activity;
	private CharSequence[] labels;

	public ChoiceClickListener(CListGridActivity activity, ActionMenu menu,
			CharSequence[] itemlabels) {
		this.activity = activity;
		this.menu = menu;
		this.labels = itemlabels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int itemPos) {
		if (itemPos < this.menu.actions.size()) {
			ActionItem item = this.menu.actions.get(itemPos);
			ActionHandler.handle(this.activity, item);
		} else if (itemPos == this.menu.actions.size() && !this.menu.read) {
			new Thread(CListGridActivity.getLoadTask(this.activity)).start();
		}
	}
}
