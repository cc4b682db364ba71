package com.lorvovel.fishing.ui;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Holds the phone chosen when the dialog was built. onPositive starts the registration check.
 * onNegative only defers to the superclass.
 */
class ConfirmDialogCallback extends MaterialDialog.ButtonCallback {
    final ModifyPhoneActivity outer;
    final String phone;

    ConfirmDialogCallback(ModifyPhoneActivity outer, String phone) {
        this.outer = outer;
        this.phone = phone;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        outer.checkPhoneRegistered(this.phone);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        super.onNegative(dialog);
    }
}
