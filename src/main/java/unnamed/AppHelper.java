package unnamed;

import android.app.Activity;
import android.util.Log;

/**
 * Shared helper of the app: loading and parsing server data, action URLs, images, logging and the
 * statistics hooks.
 */
public class AppHelper {

	public static void log(String msg) {
		log("AppHelper", msg);
	}

	public static void log(String tag, String msg) {
		Log.d(tag, msg == null ? "null" : msg);
	}

	// Hooks of statistics module "2"; no SDK is named for it, so they record nothing.
	public static void onCreate(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	// placeholder until area 03 lands
	public static ContentLoader loadItemList(android.content.Context c, String url, int page, int size, boolean refresh) throws Exception { throw new Exception("area 03"); }
	public static ContentLoader loadList(android.content.Context c, ActionItem item, int page, int size, boolean refresh) throws Exception { throw new Exception("area 03"); }
	public static String buildImageUrl(android.content.Context c, String url, int w, int h) { return url; }
}
