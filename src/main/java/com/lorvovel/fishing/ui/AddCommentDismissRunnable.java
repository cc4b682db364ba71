package com.lorvovel.fishing.ui;

/**
 * Holds only the AddCommentActivity_ and calls access$3400 on it when run.
 */
class AddCommentDismissRunnable
        implements Runnable {
    final AddCommentActivity_ activity;

    AddCommentDismissRunnable(AddCommentActivity_ parent) {
        activity = parent;
    }

    public void run() {
        AddCommentActivity_.access$3400(activity);
    }
}
