/*
 * Defers a two-button confirm dialog on the step-2 activity. It captures the activity, the title
 * and message, the two button labels and a MaterialDialog SingleButtonCallback for each button,
 * and nothing is shown until run passes all six values on.
 */
package com.lorvovel.fishing.ui.login;

/**
 * When run, calls showConfirmDialog with every value captured at construction. The argument order
 * must stay as shown: both labels come first, then the positive callback, then the negative one.
 */
class RegisterStep2ShowConfirmDialogRunnable implements Runnable {
    final RegisterStep2Activity_ activity;
    final String title;
    final String message;
    final String positiveText;
    final String negativeText;
    /**
     * Kept as given, null included, and handed on paired with positiveText, as negativeCallback is
     * with negativeText.
     */
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;

    RegisterStep2ShowConfirmDialogRunnable(RegisterStep2Activity_ activity, String title, String message,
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
        activity.showConfirmDialog(title, message, positiveText, negativeText, positiveCallback, negativeCallback);
    }
}
