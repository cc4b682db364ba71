// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the map's state (my-location
// layer, location data, camera status) as set by the app; nothing is drawn.
package com.baidu.mapapi.map;

public class BaiduMap {

    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private MapStatus mapStatus;

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    /** Applied at once (no animation). */
    public void animateMapStatus(MapStatusUpdate update) {
        mapStatus = update.mapStatus;
    }
}
