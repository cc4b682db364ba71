package com.lorvovel.fishing.ui;

/**
 * Wraps the activity's hideAlertDialog call so it can be posted as a Runnable.
 */
class ActivityRunnable implements Runnable {

    final FishTypeSelectActivity_ activity;

    ActivityRunnable(final FishTypeSelectActivity_ activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        FishTypeSelectActivity_.callSuperHideAlertDialog(activity);
    }

}
