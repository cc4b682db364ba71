/*
 * Deferred showConfirmDialog call for FishTypeSelectActivity_, created by the override and run on
 * the main looper. The callbacks are stored by reference, so whatever they capture stays reachable
 * until the runnable runs.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds the four strings and two callbacks for showConfirmDialog. When run, it passes them on
 * unchanged and in the same order, so the argument order must match that method.
 */
class FishTypeSelectConfirmDialogRunnable implements Runnable {

    final FishTypeSelectActivity_ activity;
    final String firstArg;
    final String secondArg;
    final String thirdArg;
    final String fourthArg;
    /**
     * Received as positiveCallback in showConfirmDialog. A null value is stored without a check.
     */
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback firstCallback;
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback secondCallback;

    FishTypeSelectConfirmDialogRunnable(final FishTypeSelectActivity_ activity, final String firstArg, final String secondArg, final String thirdArg, final String fourthArg, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback firstCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback secondCallback) {
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;

    }

    @Override
    public void run() {
        // Goes through callSuperShowConfirmDialog so the base method runs instead of the override,
        // which would only post again.
        FishTypeSelectActivity_.callSuperShowConfirmDialog(activity, firstArg, secondArg, thirdArg, fourthArg, firstCallback, secondCallback);
    }

}
