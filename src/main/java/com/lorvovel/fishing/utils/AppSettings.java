/*
 * Stores five boolean flags and one long download reference in a private SharedPreferences file
 * named "settings", reached through a lazily created shared instance. Every boolean getter
 * defaults to true and the download reference defaults to -1, so a fresh install sees all flags on
 * and no download recorded. Setters commit with apply(), so a getter called right after a setter
 * already sees the new value.
 */
package com.lorvovel.fishing.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSettings {
    private static AppSettings instance;
    private static final String PREFS_NAME = "settings";

    private static final String KEY_FIRST_START = "isFirstStart";
    private static final String KEY_SHOW_INSTRUCTION = "isShowInstruction";
    private static final String KEY_MANUAL_INSTRUCTION = "manualIns";
    private static final String KEY_SHOW_LOCATION = "showLocation";
    private static final String KEY_LAST_DOWNLOAD_REFERENCE = "last_download_reference";
    private static final String KEY_SHOW_UPDATE_AUTO = "is_show_update_auto";

    /**
     * The first call creates the instance from the context it is given; later calls ignore their
     * argument and return that same object.
     */
    public static AppSettings getInstance(Context context) {
        if (instance == null) {
            instance = new AppSettings(context);
        }
        return instance;
    }

    private SharedPreferences preferences;

    /**
     * The constructor is public, so separate instances can exist, but all of them read and write
     * the same "settings" file.
     */
    public AppSettings(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public synchronized void setFirstStart(boolean isFirstStart) {
        // apply() updates the in-memory map at once and writes to disk in the background, so this
        // call never blocks on I/O.
        preferences.edit().putBoolean(KEY_FIRST_START, isFirstStart).apply();
    }

    public synchronized boolean isFirstStart() {
        // Reports true until setFirstStart(false) has been stored.
        return preferences.getBoolean(KEY_FIRST_START, true);
    }

    public synchronized void setShowInstruction(boolean isShowInstruction) {
        preferences.edit().putBoolean(KEY_SHOW_INSTRUCTION, isShowInstruction).apply();
    }

    public synchronized boolean isShowInstruction() {
        return preferences.getBoolean(KEY_SHOW_INSTRUCTION, true);
    }

    public synchronized void setManualInstruction(boolean on) {
        preferences.edit().putBoolean(KEY_MANUAL_INSTRUCTION, on).apply();
    }

    public synchronized boolean isManualInstruction() {
        return preferences.getBoolean(KEY_MANUAL_INSTRUCTION, true);
    }

    public synchronized void setShowLocation(boolean isShowLocation) {
        preferences.edit().putBoolean(KEY_SHOW_LOCATION, isShowLocation).apply();
    }

    public synchronized boolean isShowLocation() {
        return preferences.getBoolean(KEY_SHOW_LOCATION, true);
    }

    public synchronized void setLastDownloadReference(long reference) {
        preferences.edit().putLong(KEY_LAST_DOWNLOAD_REFERENCE, reference).apply();
    }

    public synchronized long getLastDownloadReference() {
        // -1 is the value returned when no reference has been stored yet.
        return preferences.getLong(KEY_LAST_DOWNLOAD_REFERENCE, -1L);
    }

    public synchronized void setShowUpdateAuto(boolean show) {
        preferences.edit().putBoolean(KEY_SHOW_UPDATE_AUTO, show).apply();
    }

    public synchronized boolean isShowUpdateAuto() {
        return preferences.getBoolean(KEY_SHOW_UPDATE_AUTO, true);
    }
}
