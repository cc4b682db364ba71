package com.lorvovel.fishing.ui;

/**
 * Holds only the AddCommentActivity_ and calls callSuperDismissWaitDialog on it when run.
 */
class AddCommentDismissRunnable
        implements Runnable {
    final AddCommentActivity_ activity;

    AddCommentDismissRunnable(AddCommentActivity_ parent) {
        activity = parent;
    }

    public void run() {
        AddCommentActivity_.callSuperDismissWaitDialog(activity);
    }
}
