/*
 * Deferred showAlertDialog call for FishTypeSelectActivity_. It is built on the calling thread,
 * posted to the main handler, and run there through callSuperShowAlertDialog, so the posting
 * override is not entered again.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds the three strings for showAlertDialog and passes them on in the same order when posted and run.
 */
class FishTypeSelectAlertDialogRunnable implements Runnable {

    final FishTypeSelectActivity_ activity;
    final String firstArg;
    final String secondArg;
    final String thirdArg;

    FishTypeSelectAlertDialogRunnable(final FishTypeSelectActivity_ activity, final String firstArg, final String secondArg, final String thirdArg) {
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;

    }

    @Override
    public void run() {
        FishTypeSelectActivity_.callSuperShowAlertDialog(activity, firstArg, secondArg, thirdArg);
    }

}
