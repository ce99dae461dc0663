/*
 * Builds the local settings screen from an XML preference resource. Each preference gets an
 * initial summary from its current value before a change listener is attached, built from this
 * activity and that preference. The interval values and labels are loaded into the public arrays
 * first, so listeners created afterwards can read them.
 */
package cn.ralrotra.client168650;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotificationListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.SummaryChangeListener;

/**
 * Local settings: background notices on or off, vibrate, the hours in which notices show and the
 * check interval. Each preference gets its listener and the summary the listener would give it.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
	public String[] intervalValues;
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		intervalValues = getResources().getStringArray(R.array.interval_values);
		intervalLabels = getResources().getStringArray(R.array.interval_labels);
		// The package name plus "_preferences" is the file that a preference screen writes to by
		// default, so reads here see the values the screen stores.
		SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client168650_preferences", MODE_PRIVATE);

		CheckBoxPreference notice = (CheckBoxPreference) findPreference("bgnotification");
		// With no stored value the default comes from a string resource, and the box is checked
		// only if that string equals "1".
		notice.setChecked(prefs.getBoolean("bgnotification", getString(R.string.defaultnotice).equals("1")));
		// The summary follows the checked state that was just set, not the resource default.
		notice.setSummary(getString(notice.isChecked() ? R.string.backNotify : R.string.bgnotify));
		notice.setOnPreferenceChangeListener(new BackgroundNotificationListener(this, notice));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.vibrate_on : R.string.vibrate_off));
		vibrate.setOnPreferenceChangeListener(new SummaryChangeListener(this, vibrate));

		ListPreference start = (ListPreference) findPreference("starttime");
		// The summary is the stored hour value followed by the hour unit string; the end-time row
		// below is built the same way.
		start.setSummary(start.getValue() + getString(R.string.time_hour));
		start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));

		ListPreference end = (ListPreference) findPreference("endtime");
		end.setSummary(end.getValue() + getString(R.string.time_hour));
		end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));

		ListPreference interval = (ListPreference) findPreference("interval");
		// Shows the human label (the entry matching the stored value) rather than the raw value.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));
	}
}
