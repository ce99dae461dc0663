package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into image views in the background, keeps them in memory by URL, and shows a
 * default picture meanwhile. A view shows only the last picture asked for it.
 */
public class AsyncImageLoader {
	private static final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private static final ExecutorService pool = Executors.newFixedThreadPool(3);
	/**
	 * Last URL asked for each view. Weak keys let views that are no longer used be collected.
	 */
	private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Shows url in view; width/height > 0 scale the picture (a 0 height keeps the proportions).
	 * The last two arguments are the callers' (all pass null, 0).
	 */
	public void loadImage(Context ctx, final String url, final ImageView view, Bitmap defaultBitmap, final int width,
			final int height, String key, int flags) {
		if (view == null)
			return;
		// Recorded before the cache check, so a slower download of an older URL for this view is
		// not shown.
		wanted.put(view, url);
		final String size = url + "@" + width + "x" + height;
		Bitmap bitmap;
		synchronized (cache) {
			bitmap = cache.get(size);
		}
		// A null or empty URL shows the default, which may itself be null.
		if (bitmap != null || url == null || url.equals("")) {
			view.setImageBitmap(bitmap != null ? bitmap : defaultBitmap);
			return;
		}
		if (defaultBitmap != null)
			view.setImageBitmap(defaultBitmap);
		pool.execute(new Runnable() {
			public void run() {
				try {
					byte[] data = HttpFileDownloader.get(url);
					Bitmap b = BitmapFactory.decodeByteArray(data, 0, data.length);
					if (b == null)
						return;
					if (width > 0 && b.getWidth() > 0)
						b = Bitmap.createScaledBitmap(b, width, height > 0 ? height : b.getHeight() * width / b.getWidth(), true);
					final Bitmap shown = b;
					synchronized (cache) {
						cache.put(size, shown);
					}
					handler.post(new Runnable() {
						public void run() {
							// Views are reused, so this compares against the URL the view wants
							// now.
							if (url.equals(wanted.get(view)))
								view.setImageBitmap(shown);
						}
					});
				} catch (Exception e) {
					// Failures are only logged; the view keeps the default picture.
					AppHelper.log("AsyncImageLoader", e.getMessage());
				}
			}
		});
	}
}
