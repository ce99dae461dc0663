/*
 * Click handler of the grid's download cell: it starts an ImageDownloadTask for the image URL that
 * ImageViewerActivity holds, using the activity as context.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.ImageViewerActivity;

final class ImageDownloadClickListener implements View.OnClickListener
{
    private ImageGridAdapter3 adapter;

    ImageDownloadClickListener(ImageGridAdapter3 adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View v)
    {
        new ImageDownloadTask(adapter.activity, ImageViewerActivity.getImageUrl(adapter.activity)).execute();
    }
}
