// Stand-in for Umeng share (com.umeng.socialize, not served): its log, written to Android's log.
package com.umeng.socialize.utils;

public class Log {

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
