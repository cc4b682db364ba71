/*
 * Defers a toast on the drafts screen, with the message fixed at construction and shown through
 * the static callSuperShowToast bridge.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that shows the captured message as a toast on the activity.
 */
class MyDraftToastRunnable implements Runnable {

    final MyDraftActivity_ activity;
    final String message;

    MyDraftToastRunnable(MyDraftActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        MyDraftActivity_.callSuperShowToast(activity, message);
    }
}
