/*
 * Click listener that calls the instance method hideKeyboard directly, unlike the sibling
 * runnables, which go through static super bridges.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards every click on the bound view to hideKeyboard on the held activity.
 */
class ModifyPhoneHideKeyboardListener
        implements android.view.View.OnClickListener {
    final ModifyPhoneActivity_ activity;

    ModifyPhoneHideKeyboardListener(ModifyPhoneActivity_ parent) {
        activity = parent;
    }

    public void onClick(View view) {
        activity.hideKeyboard();
    }
}
