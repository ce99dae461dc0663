// placeholder until area 06 lands
package cn.ralrotra.client168650;

public class CheckAlarmReceiver extends android.content.BroadcastReceiver {
	public static int unreadCount;

	public void onReceive(android.content.Context context, android.content.Intent intent) {
	}
}
