/*
 * Starts a fresh grid query when an image cell is tapped. It returns paging to page 1, copies the
 * image's extraParams into the activity's current ActionItem and sets the reset flag, so the next
 * load discards earlier results. It then shows a new cancelable progress dialog and runs the load
 * task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client168650.CListGridImgTxtActivity;
import cn.ralrotra.client168650.R;

final class ImageGridClickListener implements android.view.View.OnClickListener {
	private ImageGridAdapter adapter;
	private ImageItem item;

	ImageGridClickListener(ImageGridAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		CListGridImgTxtActivity.prepareNavigation(this.adapter.activity);
		this.adapter.activity.page = 1;
		this.adapter.activity.actionItem.extraParams = this.item.extraParams;

		CListGridImgTxtActivity.setReset(this.adapter.activity, true);

		this.adapter.activity.progressDialog = new ProgressDialog(view.getContext());
		this.adapter.activity.progressDialog
				.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.adapter.activity.progressDialog
				.setMessage(this.adapter.activity
						.getString(R.string.activity_clistgrid_waiting));
		this.adapter.activity.progressDialog.setCancelable(true);
		this.adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
		this.adapter.activity.progressDialog.show();

		new Thread(CListGridImgTxtActivity.getLoadTask(this.adapter.activity)).start();
	}
}
