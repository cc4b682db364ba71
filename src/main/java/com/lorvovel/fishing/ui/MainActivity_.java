package com.lorvovel.fishing.ui;

/**
 * Smallest stand-in for the main screen (owned by the shell area, which writes the real one on
 * MainActivity): only the class, so the account screens can open it.
 */
public final class MainActivity_ extends BaseDialogActivity {
}
