/*
 * Posted by dismissWaitDialog in FishTypeSelectActivity_. run calls the base dismissWaitDialog on
 * the main thread through callSuperDismissWaitDialog, skipping the posting override.
 */
package com.lorvovel.fishing.ui;

/**
 * Wraps the activity's dismissWaitDialog call so it can be posted as a Runnable.
 */
class FishTypeSelectDismissWaitRunnable implements Runnable {

    final FishTypeSelectActivity_ activity;

    FishTypeSelectDismissWaitRunnable(final FishTypeSelectActivity_ activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        FishTypeSelectActivity_.callSuperDismissWaitDialog(activity);
    }

}
