/*
 * Reports every touch event on its view to the ImageViewerActivity's controller, and returns false
 * so the view still receives and handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.ImageViewerActivity;

public final class ImageViewerTouchListener implements View.OnTouchListener
{
    private ImageViewerActivity activity;
    
    public ImageViewerTouchListener(ImageViewerActivity activity)
    {
        this.activity = activity;
    }

    public final boolean onTouch(View v, MotionEvent event)
    {
        activity.controller.onTouched();
        return false;
    }

}
