// Stand-in for the push SDK's service cn.ralrotra.push.TuisongService (outside code, not rebuilt).
// It reaches no push server: the app starts and stops it, and a message delivered to it as the
// extras of a start intent ("NewContent" and the other notice extras) is sent on as the app's
// push broadcast, explicit to this package, which BootReceiver handles.
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.ralrotra.client168650.R;

public class TuisongService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && intent.hasExtra("NewContent")) {
			Intent push = new Intent("android.cn.zhui.push" + getString(R.string.itemid));
			push.setPackage(getPackageName());
			push.putExtras(intent.getExtras());
			sendBroadcast(push);
		}
		return START_STICKY;
	}
}
