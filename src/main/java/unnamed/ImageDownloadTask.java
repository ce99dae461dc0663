/*
 * Saves the viewed image into the app's external Downloads directory. The constructor picks the
 * target file and shows a toast. doInBackground then fetches the image through the server's
 * ImageShow.ashx handler, and onPostExecute shows the saved path when the download succeeded. The
 * succeeded flag is written on the background thread and read on the UI thread; AsyncTask makes
 * the first visible to the second.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import cn.ralrotra.client168650.R;

import java.io.File;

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
        // When external storage is not mounted, only an error toast shows and path stays null.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            dir.mkdirs();
            // The file name comes from DensityUtil.getFileName applied to the image URL.
            path = new File(dir, DensityUtil.getFileName(url)).getPath();
            Toast.makeText(context, context.getString(R.string.downloading), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, context.getString(R.string.coming_error), Toast.LENGTH_LONG).show();
        }
    }
    
    private boolean succeeded = false;
    
    protected final Object doInBackground(Object... values)
    {
        try {
            // The image URL is URL-encoded as the U parameter. The request runs against the server
            // base URL, followed by the session query string.
            result = HttpFileDownloader.download(context, 
                    LoginSession.getServerUrl(context, "") + "/utility/ImageShow.ashx?ShowOrg=1&U=" + java.net.URLEncoder.encode(url, "UTF-8") + 
                    LoginSession.getQueryString(context), path);
            // Only reached when download returns without throwing.
            succeeded = true;
        } catch (Exception e) {
            // Any failure is printed and leaves succeeded false, so no saved-path toast appears.
            e.printStackTrace();
        }
        return succeeded;
    }
    
    protected final void onPostExecute(Object value)
    {
        if (succeeded)
            Toast.makeText(context, context.getString(R.string.image_saved) + "：" + result, Toast.LENGTH_LONG)
                    .show();
        super.onPostExecute(value);
    }
}
