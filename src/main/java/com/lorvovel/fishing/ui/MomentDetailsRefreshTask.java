package com.lorvovel.fishing.ui;

/**
 * Runs activity.refreshFavours(); any Throwable, errors included, goes to the default
 * uncaught-exception handler rather than propagating.
 */
class MomentDetailsRefreshTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final MomentDetailsActivity_ activity;

    MomentDetailsRefreshTask(MomentDetailsActivity_ activity, String id, int serial, String tag) {
        super(id, serial, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            activity.refreshFavours();
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
