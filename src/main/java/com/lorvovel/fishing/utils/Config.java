/*
 * Loads the native fishing_common library when the class first loads and exposes two native
 * methods that return strings.
 */
package com.lorvovel.fishing.utils;

public class Config {
    public static final boolean ENABLED = true;

    static {
        System.loadLibrary("fishing_common");
    }

    public static native String getLeanCloudAppId();

    public static native String getLeanCloudKey();
}
