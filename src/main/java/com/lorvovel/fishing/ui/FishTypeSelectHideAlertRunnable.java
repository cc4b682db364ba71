/*
 * Posted by hideAlertDialog in FishTypeSelectActivity_. run calls the base hideAlertDialog on the
 * main thread through callSuperHideAlertDialog, skipping the posting override.
 */
package com.lorvovel.fishing.ui;

/**
 * Wraps the activity's hideAlertDialog call so it can be posted as a Runnable.
 */
class FishTypeSelectHideAlertRunnable implements Runnable {

    final FishTypeSelectActivity_ activity;

    FishTypeSelectHideAlertRunnable(final FishTypeSelectActivity_ activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        FishTypeSelectActivity_.callSuperHideAlertDialog(activity);
    }

}
