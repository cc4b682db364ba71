/*
 * Defers showFishingWait: the constructor copies an activity, two strings and two flags into final
 * fields, and run passes them through in the same order.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that opens the wait dialog. cancelable and canceledOnTouchOutside are passed in that
 * order, so their positions must match showWaitDialog.
 */
class MyFishingWaitDialogRunnable implements Runnable {

    final MyFishingActivity_ activity;
    final String title;
    final String content;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;

    MyFishingWaitDialogRunnable(MyFishingActivity_ activity, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void run() {
        // The two booleans share a type, as do the two strings, so a swap in this call would not
        // be caught at compile time.
        MyFishingActivity_.showFishingWait(activity, title, content, cancelable, canceledOnTouchOutside);
    }
}
