/*
 * Handles a change of the check-interval list preference. It looks up the label that belongs to
 * the chosen value and shows it as the summary, then saves the value as "interval" in the app's
 * preference file. With the "http" push type it stops and starts CheckNewService again. Returning
 * true lets the list preference accept the value.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client168650.CheckNewService;
import cn.ralrotra.client168650.LocalSettingsActivity;
import cn.ralrotra.client168650.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private ListPreference listPref;

    public IntervalPreferenceListener(LocalSettingsActivity activity, ListPreference listPref) {
        this.activity = activity;
        this.listPref = listPref;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        // find the label belonging to the chosen value
        int I = 0;
        do {
            if (I >= 3)
                break;
            if (!activity.intervalValues[I].equals(newValue)) {
                I++;
                continue;
            }
            break;
        } while (true);
        listPref.setSummary(activity.intervalLabels[I]);
        SharedPreferences savePreferences = activity.getSharedPreferences("cn.ralrotra.client168650_preferences",
                0);
        SharedPreferences.Editor editor = savePreferences.edit();
        editor.putString("interval", (String) newValue);
        editor.commit();
        // The service is stopped before it is started, so it goes through a fresh start. The
        // "socket" push type restarts nothing here.
        if (activity.getString(R.string.pushtype).equals("http")) {
            activity.stopService(new Intent(activity, CheckNewService.class));
            activity.startService(new Intent(activity, CheckNewService.class));
        }

        return true;
    }
}
