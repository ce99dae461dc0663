/*
 * Sets a checkbox preference's summary to the vibrate-on or vibrate-off text when its value
 * changes. It also writes the new value under "vibrate" in the package-named preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client168650.LocalSettingsActivity;
import cn.ralrotra.client168650.R;

public final class SummaryChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public SummaryChangeListener(final LocalSettingsActivity act
			          , final CheckBoxPreference pref) {
		activity = act;
		preference = pref;
	}

	public final boolean onPreferenceChange(final Preference changed,
			final Object newValue) {
		// newValue must be a Boolean, as a CheckBoxPreference delivers; any other type throws
		// ClassCastException.
		String vibrate = (Boolean) newValue ? activity
				.getString(R.string.vibrate_on) : activity
				.getString(R.string.vibrate_off);
		preference.setSummary(vibrate);

		SharedPreferences preferences = activity.getSharedPreferences(
				"cn.ralrotra.client168650_preferences", Context.MODE_PRIVATE);
		preferences.edit().putBoolean("vibrate", (Boolean) newValue).commit();

		// Returning true lets the preference store the new value too.
		return true;
	}

}
