/*
 * Restarts the gallery load for a tapped image. It closes the view, resets to page 1 and copies
 * the image's extra parameters onto the selected action. It then marks the load as a refresh,
 * shows a new progress dialog and runs the load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client168650.CListGalleryActivity;
import cn.ralrotra.client168650.R;

final class ImageItemClickListener implements View.OnClickListener {
    private ImageGalleryAdapter adapter;
    private ImageItem item;

    ImageItemClickListener(ImageGalleryAdapter adapter, ImageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        CListGalleryActivity.closeView(this.adapter.activity);
        this.adapter.activity.pageNumber = 1;
        // selectedItem comes from the "ActionItem" intent extra read in GalleryLayout, and it must
        // be set for this line to work.
        this.adapter.activity.selectedItem.extraParams = this.item.extraParams;
        CListGalleryActivity.setRefreshing(this.adapter.activity, true);
        this.adapter.activity.progressDialog = new ProgressDialog(view.getContext());
        this.adapter.activity.progressDialog.setProgressStyle(0);
        this.adapter.activity.progressDialog.setMessage(view.getContext().getString(R.string.activity_clistgrid_waiting));
        this.adapter.activity.progressDialog.setCancelable(true);
        this.adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
        this.adapter.activity.progressDialog.show();
        (new Thread(CListGalleryActivity.getLoadTask(this.adapter.activity))).start();
    }
}
