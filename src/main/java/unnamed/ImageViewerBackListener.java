/*
 * Click handler that asks the ImageViewerActivity's controller to go back through goBack, rather
 * than finishing the activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.ImageViewerActivity;

public final class ImageViewerBackListener implements View.OnClickListener
{
    private ImageViewerActivity activity;
    
    public ImageViewerBackListener(ImageViewerActivity a)
    {
        activity = a;
    }
    
    public final void onClick(View v)
    {
        activity.controller.goBack();
    }

}
