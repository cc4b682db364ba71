/*
 * Deferred showWaitDialog call for FishTypeSelectActivity_, posted to the main looper and run
 * through callSuperShowWaitDialog.
 */
package com.lorvovel.fishing.ui;

/**
 * Holds the arguments for showWaitDialog, two strings and then two flags, and replays them in that
 * order when run.
 */
class FishTypeSelectWaitDialogRunnable implements Runnable {

    final FishTypeSelectActivity_ activity;
    final String firstArg;
    final String secondArg;
    /**
     * Receives cancelable from showWaitDialog.
     */
    final boolean firstFlag;
    /**
     * Receives canceledOnTouchOutside. Swapping the two flags would still compile, since both are
     * boolean.
     */
    final boolean secondFlag;

    FishTypeSelectWaitDialogRunnable(final FishTypeSelectActivity_ activity, final String firstArg, final String secondArg, final boolean firstFlag, final boolean secondFlag) {
        this.activity = activity;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;

    }

    @Override
    public void run() {
        FishTypeSelectActivity_.callSuperShowWaitDialog(activity, firstArg, secondArg, firstFlag, secondFlag);
    }

}
