package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client168650.LocalSettingsActivity;

public final class SummaryChangeListener implements Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
	private CheckBoxPreference preference;

	public SummaryChangeListener(final LocalSettingsActivity act
			          , final CheckBoxPreference pref) {
		activity = act;
		preference = pref;
	}

	public final boolean onPreferenceChange(final Preference arg0,
			final Object arg1) {
		String vibrate = (Boolean) arg1 ? activity
				.getString(2131165309) : activity
				.getString(2131165310);
		preference.setSummary(vibrate);

		SharedPreferences preferences = activity.getSharedPreferences(
				"cn.ralrotra.client168650_preferences", Context.MODE_PRIVATE);
		preferences.edit().putBoolean("vibrate", (Boolean) arg1).commit();

		return true;
	}

}
