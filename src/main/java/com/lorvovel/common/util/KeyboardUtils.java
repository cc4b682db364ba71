/*
 * Stateless static helpers. Text checks use whole-string regular expressions, and the keyboard is
 * shown or hidden through the system input method service. The version code and one meta-data
 * value are read from the package manager. showSoftInput and hideSoftInput only delegate to
 * showKeyboard and hideKeyboard, so either name gives the same behaviour.
 */
package com.lorvovel.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard, input rules (phone number, password) and the build facts the update check sends.
 */
public class KeyboardUtils {

    /** Mainland mobile numbers: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        // matches needs the whole string to fit, so "12345678901" passes while 10 or 12 digits, or
        // a trailing letter, fail; null gives false.
        return phone != null && phone.matches("1\\d{10}");
    }

    /** 6 to 16 letters, digits or underscores. */
    public static boolean isValidPassword(String password) {
        // \w here covers ASCII letters, digits and underscore, so a 5- or 17-character password,
        // or one with a space or symbol, fails.
        return password != null && password.matches("\\w{6,16}");
    }

    public static void showKeyboard(View view) {
        // Focus is taken first, because showSoftInput acts on the view that holds input focus.
        view.requestFocus();
        inputMethodManager(view.getContext()).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showSoftInput(View view) {
        showKeyboard(view);
    }

    public static void hide(View view) {
        // Only the view's window token is used, so any view of that window will do.
        inputMethodManager(view.getContext()).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboard(Activity activity) {
        // The focused view supplies the window token; with nothing focused the call does nothing.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            hide(focus);
        }
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static int getBuild(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name yields 0 instead of an exception.
            return 0;
        }
    }

    /** The release channel named by the manifest's UMENG_CHANNEL meta-data. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Gives null both when the manifest has no meta-data at all and when the key is
            // absent.
            return metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static InputMethodManager inputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
