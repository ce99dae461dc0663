package cn.ralrotra.client168650;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CheckNewContentThread;

/**
 * Timer callback of CheckNewService: each alarm starts one check for new content.
 */
public class CheckAlarmReceiver extends BroadcastReceiver
{
	/** New items found since the lists last reset it. */
	public static int unreadCount = 0;

	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// Set before the check thread starts, so the thread always finds the manager ready.
		notificationManager = noticeManager(context);
		// The check runs off onReceive, which is called on the main thread.
		new CheckNewContentThread(this, context).start();
	}

	/** The notification manager, with the channel that the app's notices use. */
	public static NotificationManager noticeManager(Context context)
	{
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel that already exists does nothing, so this can run on every alarm.
		manager.createNotificationChannel(new NotificationChannel(context.getString(R.string.notice_channel),
				context.getString(R.string.service_name), NotificationManager.IMPORTANCE_DEFAULT));
		return manager;
	}
}
