// Stand-in for Baidu location (com.baidu.location, not served): receives the fixes of a
// LocationClient on the main thread.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
