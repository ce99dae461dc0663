// Stand-in for the map SDK's MKGeneralListener (outside code): network and key-permission callbacks.
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
