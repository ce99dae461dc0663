package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image off the UI thread and sets it as a view's background. A name that is not a URL is
 * taken relative to the server.
 */
public class BackgroundImageLoader extends AsyncTask<Object, Void, Bitmap> {

	private final Context context;
	private final View view;
	private final String url;

	public BackgroundImageLoader(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		// "http" also matches "https". Other names get the server prefix, e.g. "img/a.png" becomes
		// server + "/img/a.png".
		this.url = url.startsWith("http") ? url : LoginSession.getServerUrl(context, "") + "/" + url;
	}

	public void start(Object... params) {
		// Runs on the shared pool so several loads run side by side, not one after another.
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
	}

	@Override
	protected Bitmap doInBackground(Object... params) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				// Closed even when decoding throws.
				in.close();
			}
		} catch (Exception e) {
			AppHelper.log("BackgroundImageLoader", url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		// On failure the view keeps its old background.
		if (bitmap != null)
			view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
	}
}
