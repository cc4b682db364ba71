/*
 * Click listener that calls the instance method hideKeyboard directly, instead of going through a
 * static super bridge.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards every click on the bound view to hideKeyboard on the held activity.
 */
class ModifyPwdHideKeyboardListener
        implements android.view.View.OnClickListener {
    final ModifyPwdActivity_ activity;

    ModifyPwdHideKeyboardListener(ModifyPwdActivity_ parent) {
        activity = parent;
    }

    public void onClick(View view) {
        activity.hideKeyboard();
    }
}
