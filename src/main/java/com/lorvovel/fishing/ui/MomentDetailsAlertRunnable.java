/*
 * Defers an alert dialog on the moment-details screen. The constructor stores the activity and
 * three strings, and each run passes them unchanged to the static callSuperShowAlertDialog bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that opens the activity's alert dialog with the title, content and button text captured
 * at construction.
 */
class MomentDetailsAlertRunnable implements Runnable {

    final MomentDetailsActivity_ activity;
    final String title;
    final String content;
    final String buttonText;


    MomentDetailsAlertRunnable(MomentDetailsActivity_ activity, String title, String content, String buttonText) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    public void run() {
        MomentDetailsActivity_.callSuperShowAlertDialog(activity, title, content, buttonText);
    }
}
