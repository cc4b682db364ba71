package com.lorvovel.fishing.ui;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Carries texts and both callbacks to access$3700 in the order received. The constructor maps s,
 * s1, s2 and s3 to title, message, positiveText and negativeText.
 */
class ModifyPwdDialogRunnable
        implements Runnable {
    final ModifyPwdActivity_ activity;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    final MaterialDialog.j positiveCallback;
    final MaterialDialog.j negativeCallback;

    ModifyPwdDialogRunnable(ModifyPwdActivity_ parent, String s, String s1, String s2, String s3, MaterialDialog.j _pcb, MaterialDialog.j _ncb) {
        activity = parent;
        title = s;
        message = s1;
        positiveText = s2;
        negativeText = s3;
        positiveCallback = _pcb;
        negativeCallback = _ncb;
    }

    public void run() {
        ModifyPwdActivity_.access$3700(activity, title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }
}
