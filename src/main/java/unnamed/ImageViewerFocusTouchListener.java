/*
 * Touch handler that reports every event to the viewer's controller. It gives the view focus on
 * down or up when it does not have it yet, and returns false so the view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client168650.ImageViewerActivity;

public final class ImageViewerFocusTouchListener implements View.OnTouchListener
{
    private ImageViewerActivity activity;
    
    public ImageViewerFocusTouchListener(ImageViewerActivity activity)
    {
        this.activity = activity;
    }
    public final boolean onTouch(View v, MotionEvent event)
    {
        // Every event, including moves, is reported before the focus check.
        activity.controller.onTouched();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus())
                    v.requestFocus();
                break;
        }

        return false;
    }
}
