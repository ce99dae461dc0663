/*
 * Handles a tap on an image item by reloading the current action from page 1 with the item's extra
 * parameters. It shows a spinner and runs the activity's load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client168650.CListGridActivity;
import cn.ralrotra.client168650.R;

final class ItemLoadClickListener implements View.OnClickListener {

	private ItemGridAdapter adapter;
	private ImageItem item;

	ItemLoadClickListener(ItemGridAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View view) {
		CListGridActivity.prepareAction(this.adapter.activity);
		// Starting over at page 1, with reset on, distinguishes this reload from the scroll
		// listener's append, which uses the next page and reset off.
		this.adapter.activity.page = 1;
		// The item's extraParams are written into the activity's shared actionItem, so later
		// loads, including scroll paging, use them too.
		this.adapter.activity.actionItem.extraParams = this.item.extraParams;
		CListGridActivity.setReset(this.adapter.activity, true);
		this.adapter.activity.progressDialog = new ProgressDialog(view.getContext());
		this.adapter.activity.progressDialog.setProgressStyle(0);
		this.adapter.activity.progressDialog
				.setMessage(this.adapter.activity.getString(R.string.activity_clistgrid_waiting));
		this.adapter.activity.progressDialog.setCancelable(true);
		this.adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
		this.adapter.activity.progressDialog.show();
		(new Thread(CListGridActivity.getLoadTask(this.adapter.activity))).start();
	}
}
