// Stand-in for the map SDK's BMapManager (outside code). The real one checks the app's key with the
// map service; no such service is here, so, like any licence check's stand-in, it always refuses:
// init reports permission error 300 to the listener.
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public static final int PERMISSION_CHECK_ERROR = 300;

	public BMapManager(Context context) {
	}

	public boolean init(String key, MKGeneralListener listener) {
		if (listener != null) {
			listener.onGetPermissionState(PERMISSION_CHECK_ERROR);
		}
		return false;
	}
}
