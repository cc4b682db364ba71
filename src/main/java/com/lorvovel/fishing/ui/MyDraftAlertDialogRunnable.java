/*
 * Defers an alert dialog on the drafts screen. The activity and three strings are stored once, and
 * each run passes them unchanged to the static callSuperShowAlertDialog bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that opens the activity's alert dialog with the title, content and button text captured
 * at construction.
 */
class MyDraftAlertDialogRunnable implements Runnable {

    final MyDraftActivity_ activity;
    final String title;
    final String content;
    final String buttonText;

    MyDraftAlertDialogRunnable(MyDraftActivity_ activity, String title, String content, String buttonText) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    public void run() {
        MyDraftActivity_.callSuperShowAlertDialog(activity, title, content, buttonText);
    }
}
