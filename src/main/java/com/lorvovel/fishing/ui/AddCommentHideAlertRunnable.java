/*
 * Lets a request to hide the alert dialog be queued and carried out later by whatever thread runs
 * it.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds only the AddCommentActivity_ and calls callSuperHideAlertDialog on it when run.
 */
class AddCommentHideAlertRunnable
        implements Runnable {
    final AddCommentActivity_ activity;

    AddCommentHideAlertRunnable(AddCommentActivity_ parent) {
        activity = parent;
    }

    public void run() {
        AddCommentActivity_.callSuperHideAlertDialog(activity);
    }
}
