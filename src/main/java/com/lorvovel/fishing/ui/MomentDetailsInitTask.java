package com.lorvovel.fishing.ui;

/**
 * Runnable whose only action is activity.showProgress().
 */
class MomentDetailsInitTask implements Runnable {

    final MomentDetailsActivity_ activity;

    MomentDetailsInitTask(MomentDetailsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showProgress();
    }
}
