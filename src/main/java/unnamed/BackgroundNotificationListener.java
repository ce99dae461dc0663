/*
 * Reacts to the background-notification checkbox. Turning it on starts the push service chosen by
 * the pushtype string resource ("http" starts CheckNewService, "socket" starts TuisongService),
 * and turning it off stops that service. Either way it updates the checkbox summary and stores the
 * choice as "bgnotification" in the app's preference file. Returning true lets the checkbox take
 * the new value.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client168650.CheckNewService;
import cn.ralrotra.client168650.LocalSettingsActivity;
import cn.ralrotra.client168650.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotificationListener implements Preference.OnPreferenceChangeListener {

    private CheckBoxPreference checkBoxPref;
    private LocalSettingsActivity activity;

    public BackgroundNotificationListener(LocalSettingsActivity activity,
            CheckBoxPreference checkBoxPref) {
        this.activity = activity;
        this.checkBoxPref = checkBoxPref;
    }

    public final boolean onPreferenceChange(Preference preference, Object newValue) {
            // A checkbox preference delivers its new state as a Boolean, which is unboxed here.
            boolean bln = (Boolean) newValue;
            
            SharedPreferences savePreferences = activity.getSharedPreferences(
                    "cn.ralrotra.client168650_preferences", 0);
            SharedPreferences.Editor editor = savePreferences.edit();

            if (bln) {
                // A pushtype other than "http" or "socket" starts no service, but the flag is
                // still saved and the summary still changes.
                if (activity.getString(R.string.pushtype).equals("http")) {
                    activity.startService(new Intent(activity, CheckNewService.class));
                }
                if (activity.getString(R.string.pushtype).equals("socket")) {
                    activity.startService(new Intent(activity, TuisongService.class));
                }
                checkBoxPref.setSummary(activity.getString(R.string.backNotify));
                editor.putBoolean("bgnotification", true);
                // commit writes the flag synchronously, before the method returns.
                editor.commit();
            } else {
                if (activity.getString(R.string.pushtype).equals("http")) {
                    activity.stopService(new Intent(activity, CheckNewService.class));
                }
                if (activity.getString(R.string.pushtype).equals("socket")) {
                    activity.stopService(new Intent(activity, TuisongService.class));
                }
                checkBoxPref.setSummary(activity.getString(R.string.bgnotify));
                editor.putBoolean("bgnotification", false);
                editor.commit();
            }
            return true;
    }
}
