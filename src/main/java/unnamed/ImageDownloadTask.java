package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client168650.R;

import java.io.File;

/**
 * Downloads an image to the app's storage in the background and reports the saved path.
 */
public final class ImageDownloadTask extends AsyncTask
{
    private Context context;
    
    private String url;
    
    private String path;
    
    // path of the saved file, shown when the download succeeded
    private String result;
    
    public ImageDownloadTask(Context context, String url)
    {
        this.context = context;
        this.url = url;
        // Path stays null when the app's storage cannot hold the folder; the task can still run.
        File dir = new File(context.getFilesDir(), "Downloads");
        if (dir.isDirectory() || dir.mkdirs()) {
            path = dir.getPath() + "/" + DensityUtil.getFileName(url);
            Toast.makeText(context, context.getString(R.string.downloading), 1).show();
        } else {
            Toast.makeText(context, context.getString(R.string.coming_error), 1).show();
        }
    }
    
    private boolean succeeded = false;
    
    protected final Object doInBackground(Object... values)
    {
        try {
            result = HttpFileDownloader.download(context, 
                    LoginSession.getServerUrl(context, "") + "/utility/ImageShow.ashx?ShowOrg=1&U=" + java.net.URLEncoder.encode(url, "UTF-8") + 
                    LoginSession.getQueryString(context), path);
            // Set only when the download returned without an exception.
            succeeded = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return succeeded;
    }
    
    protected final void onPostExecute(Object value)
    {
        // Nothing is shown on failure; the stack trace is only printed.
        if (succeeded)
            Toast.makeText(context, context.getString(R.string.image_saved) + "：" + result, 1)
                    .show();
        super.onPostExecute(value);
    }
}
