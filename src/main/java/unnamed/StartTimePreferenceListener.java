/*
 * Handles a change of the start-hour list preference. It shows the chosen value followed by the
 * hour suffix as the summary and saves it under "starttime" in the app's preference file.
 * Returning true lets the list preference accept the value.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client168650.LocalSettingsActivity;
import cn.ralrotra.client168650.R;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private ListPreference listPref;

    public StartTimePreferenceListener(LocalSettingsActivity activity, ListPreference listPref) {
        this.activity = activity;
        this.listPref = listPref;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        // The new value is cast to String; for example, "8" shows as "8" followed by the time_hour
        // text.
        listPref.setSummary((String) newValue + activity.getString(R.string.time_hour));
        SharedPreferences savePreferences = activity.getSharedPreferences(
                        "cn.ralrotra.client168650_preferences", 0);
        SharedPreferences.Editor editor = savePreferences.edit();
        editor.putString("starttime", (String) newValue);
        editor.commit();
        return true;
    }
}
