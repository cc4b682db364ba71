/*
 * Reloads the moment's favour state in a BackgroundExecutor task. Each execute calls
 * callSuperRefreshFavour with only the activity, so its input is read from activity state at run
 * time.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs the activity's refreshFavour(); any Throwable, errors included, goes to the default
 * uncaught-exception handler rather than propagating.
 */
class MomentDetailsRefreshFavourTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final MomentDetailsActivity_ activity;

    MomentDetailsRefreshFavourTask(MomentDetailsActivity_ activity, String id, int serial, String tag) {
        // id, the int and tag reach Task in order, and the second one sets the delay.
        super(id, serial, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MomentDetailsActivity_.callSuperRefreshFavour(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
