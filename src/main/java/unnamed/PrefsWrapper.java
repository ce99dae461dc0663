package unnamed;

import android.content.SharedPreferences;

/**
 * Writes single values to a preferences file; each put commits at once.
 */
public class PrefsWrapper {
	private SharedPreferences prefs;

	public PrefsWrapper(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public void putString(String key, String value) {
		// commit() writes to disk before returning, so a put on the UI thread waits for the write.
		prefs.edit().putString(key, value).commit();
	}

	public void putBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).commit();
	}
}
