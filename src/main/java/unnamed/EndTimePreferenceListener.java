/*
 * Handles a change of the end-hour list preference. It shows the chosen value followed by the hour
 * suffix as the summary and saves it under "endtime" in the app's preference file. Returning true
 * lets the list preference accept the value.
 */
package unnamed;

import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client168650.LocalSettingsActivity;
import cn.ralrotra.client168650.R;

public final class EndTimePreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private ListPreference listPref;

    public EndTimePreferenceListener(LocalSettingsActivity activity, ListPreference listPref) {
        this.activity = activity;
        this.listPref = listPref;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {

        // The new value is cast to String; for example, "22" shows as "22" followed by the
        // time_hour text.
        listPref.setSummary((String) newValue + activity.getString(R.string.time_hour));
        SharedPreferences savePreferences = activity.getSharedPreferences(
                        "cn.ralrotra.client168650_preferences", 0);
        SharedPreferences.Editor editor = savePreferences.edit();
        editor.putString("endtime", (String) newValue);
        editor.commit();
        return true;
    }
}
