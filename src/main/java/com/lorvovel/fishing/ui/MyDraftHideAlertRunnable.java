/*
 * Keeps only the activity and hides its alert dialog through the static bridge each time it runs.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable whose only action is hiding the activity's alert dialog.
 */
class MyDraftHideAlertRunnable implements Runnable {

    final MyDraftActivity_ activity;

    MyDraftHideAlertRunnable(MyDraftActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyDraftActivity_.callSuperHideAlertDialog(activity);
    }
}
