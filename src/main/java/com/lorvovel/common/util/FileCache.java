/*
 * Maps a path to a file with the same last name in the application's cache directory, so
 * "x/y/a.jpg" and "z/a.jpg" both map to one cache file.
 */
package com.lorvovel.common.util;

import com.lorvovel.fishing.FishingApplication;

import java.io.File;

/**
 * Where the app keeps a local copy of a file: the app's cache folder, under the file's own name.
 */
public class FileCache {

    public static String getCachePath(String path) {
        return new File(FishingApplication.getContext().getCacheDir(), new File(path).getName()).getAbsolutePath();
    }
}
