/*
 * Handles two kinds of broadcast in onReceive. If the action equals the push prefix joined with
 * the itemid string resource, it checks the allowed hours and the bgnotification preference, then
 * posts a notification built from the intent extras that opens AlarmAlert. For any other action it
 * restores the saved login string and starts the background service chosen by the pushtype
 * resource. If there is no login or notifications are off, it kills its own process. The
 * notification manager is cached on the receiver instance between calls.
 */
package cn.ralrotra.client168650;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AppHelper;
import unnamed.LoginSession;
import unnamed.NotifyData;

public class BootReceiver extends BroadcastReceiver {
	/**
	 * Filled lazily from CheckAlarmReceiver.noticeManager on the first push broadcast this
	 * instance handles.
	 */
	private NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		AppHelper.log("TuisongService", "in BootReceivce");
		AppHelper.log("TuisongService", "android.cn.zhui.push"
				+ context.getString(R.string.itemid));
		//如果是通知,则由本处理
		if (intent.getAction().equals(
				"android.cn.zhui.push" + context.getString(R.string.itemid))) {

			if (notificationManager == null) {
				notificationManager = CheckAlarmReceiver.noticeManager(context);
			}

			SharedPreferences sharedPreferences = context.getSharedPreferences(
					"cn.ralrotra.client168650_preferences", Context.MODE_PRIVATE);

			// Hours are stored as strings (defaults 7 and 20), so a non-numeric value throws
			// NumberFormatException.
			int starttime = Integer.parseInt(sharedPreferences.getString(
					"starttime", "7"));
			int endtime = Integer.parseInt(sharedPreferences.getString(
					"endtime", "20"));

			boolean vibrate = sharedPreferences
					.getBoolean("vibrate", false);

			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH");
			// This is the current hour 0–23 in the default time zone.
			int now = Integer.parseInt(simpleDateFormat.format(new Date()));

			// Both bounds are inclusive: with 7 and 20, 20:59 passes and 21:00 does not. If start
			// is after end, for example 22 and 6, no hour passes.
			if (now >= starttime && now <= endtime) {

				// When the preference is unset, the default is true only if the defaultnotice
				// resource reads "1".
				boolean bgnotification = sharedPreferences
						.getBoolean(
								"bgnotification",
								context.getString(R.string.defaultnotice)
										.equals("1") ? true : false);

				if (bgnotification) {
					// Extras are copied field by field into NotifyData and then into a new bundle
					// under the same keys for AlarmAlert.
					Bundle bundle = intent.getExtras();
					NotifyData notifyData = new NotifyData();
					notifyData.scid = bundle.getInt("SCID");
					notifyData.softId = bundle.getInt("SoftID");
					notifyData.newLastId = bundle.getLong("NewLastID");
					notifyData.newContent = bundle.getString("NewContent");
					notifyData.zhuiType = bundle.getInt("ZhuiType");
					notifyData.zhuiId = bundle.getInt("ZhuiID");

					Notification not = new Notification(R.drawable.logo,
							context.getString(R.string.textshuffleupdatemsg),
							System.currentTimeMillis());
					// The ongoing and auto-cancel flags are both set. Defaults are DEFAULT_ALL
					// when vibrate is on and sound only otherwise.
					not.flags = not.flags | Notification.FLAG_ONGOING_EVENT;
					if(vibrate) {
					    not.defaults = Notification.DEFAULT_ALL;
                    }
					else {
                        not.defaults = Notification.DEFAULT_SOUND;
                    }
					not.flags = not.flags | Notification.FLAG_AUTO_CANCEL;

					Intent backintent = null;
						backintent = new Intent(context,
								AlarmAlert.class);
					Bundle newbundle = new Bundle();
					newbundle.putInt("SCID", notifyData.scid);
					newbundle.putInt("SoftID", notifyData.softId);
					newbundle.putLong("NewLastID", notifyData.newLastId);
					newbundle.putString("NewContent", notifyData.newContent);
					newbundle.putInt("ZhuiType", notifyData.zhuiType);
					newbundle.putInt("ZhuiID", notifyData.zhuiId);
					backintent.putExtras(newbundle);
					// NEW_TASK is needed because a receiver context has no activity task to start
					// into.
					backintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					// The fixed request code with FLAG_UPDATE_CURRENT makes each push replace the
					// extras of the same pending intent.
					PendingIntent pendingIntent = PendingIntent.getActivity(
							context, R.string.service_name, backintent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

					// recoverBuilder rebuilds a builder from the legacy notification, so the
					// earlier icon, flags and defaults carry over with the added title, text,
					// intent and channel.
					not = Notification.Builder.recoverBuilder(context, not).setContentTitle(context
							.getString(R.string.service_name)).setContentText(notifyData.newContent)
							.setContentIntent(pendingIntent)
							.setChannelId(context.getString(R.string.notice_channel)).build();

					// A fixed notification id means a newer push replaces the previous
					// notification instead of adding another.
					notificationManager.notify(R.string.service_name, not);
				}
			}
		} else {
			// Any action other than the push action arrives here.
			AppHelper.log("CheckNewService", "program start");
			SharedPreferences sharedPreferences = context.getSharedPreferences(
					"cn.ralrotra.client168650_preferences", Context.MODE_PRIVATE);
			SharedPreferences session = context.getSharedPreferences("login",
					Context.MODE_PRIVATE);

			boolean bgnotification = sharedPreferences
					.getBoolean(
							"bgnotification",
							context.getString(R.string.defaultnotice).equals(
									"1") ? true : false);

			if (bgnotification) {
				String strlogin = session.getString("loginstr", "");
				// An empty saved login string means no user is logged in.
				if (!"".equals(strlogin)) {
					AppHelper.log("CheckNewService", "user has login");
					// The static session is restored before either service starts.
					LoginSession.loginStr = strlogin;
					// pushtype picks the service. If it is neither "http" nor "socket", nothing
					// starts and the process keeps running.
					if (context.getString(R.string.pushtype).equals("http")) {
						// A service is started only when it is not already running.
						if (!main.isServiceRunning(context,
								"cn.ralrotra.client168650.CheckNewService")) {
							Intent servIntent = new Intent(context,
									CheckNewService.class);
							context.startService(servIntent);
						}
					}

					if (context.getString(R.string.pushtype).equals(
							"socket")) {
						if (!main.isServiceRunning(context,
								"cn.ralrotra.push.TuisongService")) {
							Intent servIntent = new Intent(context,
									cn.ralrotra.push.TuisongService.class);
							context.startService(servIntent);
						}
					}
				} else {
					AppHelper.log("CheckNewService", "user has no login");
					// The receiver ends its own process when there is no login to serve.
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			} else {
				AppHelper.log("CheckNewService", "bgnotification is false");
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}

	}
}
