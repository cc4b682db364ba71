/*
 * Writes to Android's log under one fixed tag: log at debug level, logError at error level with
 * message and stack trace, logException at warning level.
 */
package com.lorvovel.common.util;

import android.util.Log;

/**
 * The app's log: messages and failures go to Android's log under one tag.
 */
public class Logger {

    private static final String TAG = "Fishing";

    public static void log(Object message) {
        // String.valueOf turns a null message into "null" instead of failing.
        Log.d(TAG, String.valueOf(message));
    }

    public static void logError(Exception error) {
        Log.e(TAG, String.valueOf(error.getMessage()), error);
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable);
    }
}
