/*
 * Click handler that closes the ImageViewerActivity it was built with by calling finish.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.ImageViewerActivity;

public final class FinishClickListener2 implements View.OnClickListener
{
    private ImageViewerActivity activity;
    
    public FinishClickListener2(ImageViewerActivity activity)
    {
        this.activity = activity;
    }
    public final void onClick(View v)
    {
        activity.finish();
    }

}
