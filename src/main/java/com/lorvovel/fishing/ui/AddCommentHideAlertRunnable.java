package com.lorvovel.fishing.ui;

/**
 * Holds only the AddCommentActivity_ and calls access$3900 on it when run.
 */
class AddCommentHideAlertRunnable
        implements Runnable {
    final AddCommentActivity_ activity;

    AddCommentHideAlertRunnable(AddCommentActivity_ parent) {
        activity = parent;
    }

    public void run() {
        AddCommentActivity_.access$3900(activity);
    }
}
