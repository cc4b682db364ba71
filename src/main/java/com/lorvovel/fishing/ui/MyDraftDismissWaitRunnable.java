/*
 * Keeps only the activity, so that a later run closes the drafts screen's wait dialog through the
 * static bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable whose only action is dismissing the activity's wait dialog.
 */
class MyDraftDismissWaitRunnable implements Runnable {

    final MyDraftActivity_ activity;

    MyDraftDismissWaitRunnable(MyDraftActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyDraftActivity_.callSuperDismissWaitDialog(activity);
    }
}
