/*
 * The texts are fixed at construction, so the dialog shows them as they were when the call was
 * queued; run goes through the static callSuperShowAlertDialog with the activity first.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that shows an alert dialog on AddCommentActivity_ with the captured title, content and
 * button text.
 */
class AddCommentAlertRunnable implements Runnable {

    final AddCommentActivity_ activity;
    final String title;
    final String content;
    final String buttonText;

    AddCommentAlertRunnable(AddCommentActivity_ activity, String title, String content, String buttonText) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    public void run() {
        AddCommentActivity_.callSuperShowAlertDialog(activity, title, content, buttonText);
    }
}
