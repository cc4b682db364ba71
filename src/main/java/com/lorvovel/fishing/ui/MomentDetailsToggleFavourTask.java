/*
 * Flips the moment's favour state in a BackgroundExecutor task. Because it toggles rather than
 * sets a value, running it twice returns the state to where it started.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs the activity's toggleFavour(); any Throwable is handed to the default uncaught-exception handler
 * instead of being rethrown.
 */
class MomentDetailsToggleFavourTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final MomentDetailsActivity_ activity;

    MomentDetailsToggleFavourTask(MomentDetailsActivity_ activity, String id, int serial, String tag) {
        // id, the int and tag go to Task in that order, and the int acts as the delay.
        super(id, serial, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MomentDetailsActivity_.callSuperToggleFavour(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
