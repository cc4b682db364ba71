/*
 * Defers one confirm dialog until run. The activity, two texts, two button labels and two button
 * callbacks are stored once and handed unchanged to ModifyPhoneActivity_.superShowConfirmDialog
 * each time run is called.
 */
package com.lorvovel.fishing.ui;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Carries texts and both callbacks to superShowConfirmDialog in the order received.
 */
class ModifyPhoneDialogRunnable
        implements Runnable {
    final ModifyPhoneActivity_ activity;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    /**
     * Stored exactly as given; this class adds no default and no check for either callback.
     */
    final MaterialDialog.SingleButtonCallback positiveCallback;
    final MaterialDialog.SingleButtonCallback negativeCallback;

    ModifyPhoneDialogRunnable(ModifyPhoneActivity_ parent, String title, String message, String positiveText, String negativeText, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {
        activity = parent;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
    }

    /**
     * Running it twice shows the dialog twice, because nothing records that it already ran.
     */
    public void run() {
        ModifyPhoneActivity_.superShowConfirmDialog(activity, title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }
}
