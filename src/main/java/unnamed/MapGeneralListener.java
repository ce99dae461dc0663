/*
 * Receives the map SDK's general callbacks, logging the code first in both. Network problems
 * always raise a map network error toast. Permission results do so only when the error code is
 * 300, and in that case they also clear the application's mapAuthorized flag.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client168650.MyApplication;
import cn.ralrotra.client168650.R;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 监听地图各项事件
 */
public final class MapGeneralListener implements MKGeneralListener {
	
	// 处理网络状态变更事件
	public final void onGetNetworkState(int iError) {
		AppHelper.log("MyGeneralListener", "onGetNetworkState error is "+ iError);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_network_error), Toast.LENGTH_LONG).show();
	}
	
	// 处理授权状态变更事件
	public final void onGetPermissionState(int iError) {
		AppHelper.log("MyGeneralListener", "onGetPermissionState error is "+ iError);
		if (iError ==  300){
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(R.string.map_network_error), Toast.LENGTH_LONG).show();
			MyApplication.instance.mapAuthorized = false;
		}
	}
}
