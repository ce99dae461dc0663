/*
 * Click handler that opens ImageViewerActivity, with the dialog activity's source id passed as the
 * "SourceID" extra. It then finishes the dialog activity, so that activity is not left on the back
 * stack.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ImageViewDialogActivity;
import cn.ralrotra.client168650.ImageViewerActivity;

public final class OpenImageViewerListener implements View.OnClickListener {

    private ImageViewDialogActivity activity;

    public OpenImageViewerListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
        activity.startActivity(intent);
        activity.finish();
    }
}
