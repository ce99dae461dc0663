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
}
