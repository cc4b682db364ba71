// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the map renderer is not
// available, so this is a plain view holding a BaiduMap that keeps the state it is given.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /** The screen's lifecycle, which the real view passes on to its renderer; nothing is drawn here. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
