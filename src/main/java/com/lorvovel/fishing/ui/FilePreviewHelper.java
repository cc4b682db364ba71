/*
 * Both open and preview hand the URL straight to ImageBrowserActivity.launch without any checks,
 * so the two methods behave the same.
 */
package com.lorvovel.fishing.ui;

import android.content.Context;

/**
 * Opens a picture by its URL (remote or file://) in the image browser.
 */
public class FilePreviewHelper {

    public static void open(Context context, String url) {
        ImageBrowserActivity.launch(context, url);
    }

    public static void preview(Context context, String url) {
        ImageBrowserActivity.launch(context, url);
    }
}
