/*
 * Defers a two-button confirm dialog on the step-3 activity. The activity, title, message, both
 * button labels and a MaterialDialog SingleButtonCallback for each button are fixed at
 * construction, so every run shows the same dialog, and nothing appears before run is called.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showConfirmDialog with every value captured at construction. The order must
 * stay: title, message, positive label, negative label, positive callback, negative callback.
 */
class RegisterStep3ShowConfirmDialogRunnable implements Runnable {
    final RegisterStep3Activity_ activity;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    /**
     * Kept as given, null included, and passed paired with positiveText; negativeCallback likewise
     * pairs with negativeText.
     */
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;

    RegisterStep3ShowConfirmDialogRunnable(RegisterStep3Activity_ activity, String title, String message,
                                               String positiveText, String negativeText,
                                               com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback,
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
        activity.showConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }
}
