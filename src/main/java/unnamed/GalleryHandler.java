/*
 * Handler whose constructor takes the gallery activity; handleMessage only passes each message to
 * Handler's default handling.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client168650.CListGalleryActivity;

public final class GalleryHandler extends Handler {
    public GalleryHandler(CListGalleryActivity activity) {
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
    }
}
