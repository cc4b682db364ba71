/*
 * Both helpers are static and keep no state; until idles the main looper before every look, and
 * code scans every logged line, so the newest match wins.
 */
package com.lorvovel.fishing.ui.login;

import android.os.Looper;
import android.util.Log;

import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a background result shows, and reads the last sign-in code from the log. */
public final class Wait {

    private Wait() {
    }

    /**
     * Makes up to 500 tries 10 ms apart, about five seconds plus the work done. Null and
     * Boolean.FALSE both mean "not yet", so a boolean condition can be waited on, and any other
     * value is returned as it is.
     */
    public static <T> T until(Callable<T> value) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T result = value.call();
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** The last code the LeanCloud stand-in logged for phone (tag "AVOSCloud"). */
    public static String code(String phone) {
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AVOSCloud")) {
            if (item.type == Log.INFO && item.msg.contains(" code for " + phone + ": ")) {
                // The code is taken as the text after the last space in the line.
                code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }
}
