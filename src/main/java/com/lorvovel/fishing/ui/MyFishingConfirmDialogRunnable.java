/*
 * Defers a two-button confirm dialog on the fishing screen. The constructor stores the title, the
 * content, both button texts and two callbacks, and run forwards all seven values in one call to
 * the static showFishingConfirm bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that opens a confirm dialog. The callbacks follow the same positive-then-negative order
 * as the texts, so swapping constructor arguments swaps what each button does.
 */
class MyFishingConfirmDialogRunnable implements Runnable {

    final MyFishingActivity_ activity;
    final String title;
    final String content;
    final String positiveText;
    final String negativeText;
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback;
    /**
     * The callbacks are stored as given, with no null check here. The bridge decides what tapping
     * a button with a missing callback does.
     */
    final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback;

    MyFishingConfirmDialogRunnable(MyFishingActivity_ activity, String title, String content, String positiveText, String negativeText,
                        com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.positiveCallback = positiveCallback;
        this.negativeCallback = negativeCallback;
    }

    @Override
    public void run() {
        // Arguments keep constructor order, so positiveText labels the button that triggers
        // positiveCallback.
        MyFishingActivity_.showFishingConfirm(activity, title, content, positiveText, negativeText, positiveCallback, negativeCallback);
    }
}
