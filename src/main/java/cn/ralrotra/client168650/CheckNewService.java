/*
 * Schedules a repeating wake-up alarm that broadcasts to CheckAlarmReceiver at the interval stored
 * in the app's default preferences. onStartCommand keeps the pending intent so that onDestroy can
 * cancel that same alarm, and binding hands out a NewCheckServiceBinder for this service.
 */
package cn.ralrotra.client168650;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.NewCheckServiceBinder;

/**
 * Polls the server for new content: a repeating alarm, every "interval" minutes, runs
 * CheckAlarmReceiver. Stopping the service cancels the alarm.
 */
public class CheckNewService extends Service
{
	private PendingIntent alarmIntent;

	@Override
	public IBinder onBind(Intent intent)
	{
		return new NewCheckServiceBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// The preference holds minutes as a string, default "30", so the default gives 30 * 60 *
		// 1000 = 1,800,000 ms; a non-numeric value makes parseLong throw here.
		long interval = Long.parseLong(getSharedPreferences("cn.ralrotra.client168650_preferences", MODE_PRIVATE)
				.getString("interval", "30")) * 60 * 1000;
		// Request code 0 with FLAG_UPDATE_CURRENT yields one matching pending intent on each
		// start, so setRepeating replaces the earlier alarm instead of adding another.
		alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// The first check comes one full interval after the start, measured on the elapsed-time
		// clock, which keeps counting in sleep and wakes the device.
		alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + interval,
				interval, alarmIntent);
		// The system may recreate the service after killing it; onStartCommand then runs again and
		// re-reads the interval.
		return START_STICKY;
	}

	@Override
	public void onDestroy()
	{
		// Null if the service is destroyed without onStartCommand ever having run.
		if (alarmIntent != null)
		{
			((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(alarmIntent);
		}
		super.onDestroy();
	}
}
