// Stand-in for the location SDK's BDLocationListener (outside code): receives fixes from LocationClient.
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
