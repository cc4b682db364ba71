/*
 * Defers a two-button confirm dialog on the step-4 activity. Unlike the step-2 and step-3
 * versions, run calls callSuperShowConfirmDialog rather than showConfirmDialog. All six values,
 * including a MaterialDialog SingleButtonCallback per button, are fixed at construction, so each
 * run shows the same dialog.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showConfirmDialog's body with every value captured at construction. The order must
 * stay: title, message, positive label, negative label, positive callback, negative callback.
 */
class RegisterStep4ShowConfirmDialogRunnable implements Runnable {
    final RegisterStep4Activity_ activity;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    /**
     * Held as given, null included; it is paired with positiveText, as negativeCallback is with
     * negativeText.
     */
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;

    RegisterStep4ShowConfirmDialogRunnable(RegisterStep4Activity_ activity, String title, String message,
                                    String positiveText, String negativeText, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback,
                                    com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
    }

    @Override
    public void run() {
        activity.callSuperShowConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }
}
