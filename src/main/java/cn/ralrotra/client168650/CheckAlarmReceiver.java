package cn.ralrotra.client168650;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Alarm receiver of the new-content check; unreadCount counts new items since a list was last
 * opened (the list screens reset it).
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	public static int unreadCount = 0;

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
