/*
 * Checks the server once for new content and posts a status bar notification when there is some.
 * run reads the vibrate flag and the last seen ID from the app's private preferences. It then
 * builds the check URL from the login session's server URL, page extension and query string, and
 * parses the fetched reply. On success, a new ID that is not "0" and not empty is saved, so the
 * next check asks from there. A non-zero new count is added to the receiver's unread count before
 * the notification is posted. Any exception ends the check with only a log line.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import cn.ralrotra.client168650.AlarmAlert;
import cn.ralrotra.client168650.CheckAlarmReceiver;
import cn.ralrotra.client168650.R;

/**
 * 检查更新线程
 */
public final class CheckNewContentThread extends Thread {
	/**
	 * 定时器回调类
	 */
	private CheckAlarmReceiver receiver;
	/**
	 * 应用上下文
	 */
	private Context context;

	/**
	 * 构造函数
	 * 
	 * @param rcv
	 *            回调对象
	 * @param ctx
	 *            Android应用上下文
	 */
	public CheckNewContentThread(final CheckAlarmReceiver rcv, final Context ctx) {
		super();
		this.receiver = rcv;
		this.context = ctx;
	}

	@Override
	public void run() {
		try {
			AppHelper.log("CheckNewService", "Checking new content...");
			SharedPreferences prefs = this.context.getSharedPreferences("cn.ralrotra.client168650_preferences",
					Context.MODE_PRIVATE);
			boolean isVibrate = prefs.getBoolean("vibrate", false);
			// "0" is sent as the last ID when no earlier check has stored one.
			String lastID = prefs.getString("lastID", "0");
			Context ctx = this.context;
			String url = LoginSession.getServerUrl(ctx, "") + "/content/NewCheck." + LoginSession.pageExt + "?ZID=0&LastID=" + lastID
					+ LoginSession.getQueryString(ctx);
			NewCheckResponse response = new NewCheckResponse(
					HttpFileDownloader.fetch(ctx, url, 0, false, true));
			NotifyData notifyData = new NotifyData();
			notifyData.newContent = response.content;
			// Long.parseLong throws on an empty or non-numeric ID, which ends the check in the
			// catch block before the status is looked at.
			notifyData.newLastId = Long.parseLong(response.lastId);
			notifyData.newContent = response.content;
			notifyData.zhuiType = response.zhuiType;
			notifyData.zhuiId = response.zhuiId;
			AppHelper.log("CheckNewService", "OK,LastID:" + response.lastId + ",newCount:" + response.newCount);
			if (response.status.success) {
				if (!response.lastId.equals("0") && !response.lastId.equals("")) {
					lastID = response.lastId;
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("lastID", lastID);
					editor.commit();
				}
				int newsCount = response.newCount;
				AppHelper.log("CheckNewService", "OK,LastID:" + lastID + ",newCount:" + newsCount);
				if (newsCount != 0) {
					// unreadCount is a static field on the receiver class, so the count builds up
					// across checks until something else resets it.
					CheckAlarmReceiver.unreadCount += newsCount;
					String statusBarNotifTitle = this.context.getString(R.string.app_title);
					long timeStamp = System.currentTimeMillis();
					String contextText = this.context.getString(R.string.notice_prefix) + this.context.getString(R.string.app_title) + this.context.getString(R.string.notice_suffix);
					String tickerText = response.content;
					Intent notifyIntent = new Intent(this.context, AlarmAlert.class);
					Bundle b = new Bundle();
					// scid and softId are not set in this method, so they carry whatever
					// NotifyData starts them with.
					b.putInt("SCID", notifyData.scid);
					b.putInt("SoftID", notifyData.softId);
					b.putLong("NewLastID", notifyData.newLastId);
					b.putString("NewContent", notifyData.newContent);
					b.putInt("ZhuiType", notifyData.zhuiType);
					b.putInt("ZhuiID", notifyData.zhuiId);
					notifyIntent.putExtras(b);
					// Request code 0 and notification ID 1 are fixed, so each new notification
					// replaces the previous one instead of stacking.
					// FLAG_UPDATE_CURRENT puts this check's extras into the reused pending intent.
					PendingIntent appIntent = PendingIntent.getActivity(this.context, 0, notifyIntent,
							PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
					Notification updateNotification = new Notification.Builder(this.context,
							this.context.getString(R.string.notice_channel)).setSmallIcon(R.drawable.toastico)
							.setTicker(statusBarNotifTitle).setWhen(timeStamp).setContentTitle(contextText)
							.setContentText(tickerText).setContentIntent(appIntent).build();
					// The default sound always plays, and vibration is added only when the
					// preference is on. Auto-cancel removes the notification once it is tapped.
					updateNotification.defaults |= Notification.DEFAULT_SOUND;
					if (isVibrate) {
						updateNotification.defaults |= Notification.DEFAULT_VIBRATE;
					}
					updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
					AppHelper.log("CheckNewService", "Ready notify:" + newsCount);
					this.receiver.notificationManager.notify(1, updateNotification);
				}
			}
		} catch (Exception ex) {
			// getMessage can return null, which is logged as the text "null".
			AppHelper.log("CheckNewService", "error2:" + ex.getMessage());
		}
	}
}
