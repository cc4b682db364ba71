package com.lorvovel.fishing.ui;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Carries texts and both callbacks to superShowConfirmDialog in the order received. The constructor maps s,
 * s1, s2 and s3 to title, message, positiveText and negativeText.
 */
class ModifyPhoneDialogRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    final MaterialDialog.SingleButtonCallback positiveCallback;
    final MaterialDialog.SingleButtonCallback negativeCallback;

    ModifyPhoneDialogRunnable(ModifyPhoneActivity_ parent, String s, String s1, String s2, String s3, MaterialDialog.SingleButtonCallback _pcb, MaterialDialog.SingleButtonCallback _ncb) {
        activity = parent;
        title = s;
        message = s1;
        positiveText = s2;
        negativeText = s3;
        positiveCallback = _pcb;
        negativeCallback = _ncb;
    }

    public void run() {
        ModifyPhoneActivity_.superShowConfirmDialog(activity, title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }
}
