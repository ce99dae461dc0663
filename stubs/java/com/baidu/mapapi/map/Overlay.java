// Stand-in for the map SDK's Overlay (outside code): a layer on the map view.
package com.baidu.mapapi.map;

public class Overlay {
}
