/*
 * Reloads the moment's comment count as a BackgroundExecutor task. Each execute passes only the
 * activity to callSuperRefreshCommentCount, so the count fetched is for whichever moment the
 * activity holds when the task runs.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs the activity's refreshCommentCount(); any Throwable, errors included, goes to the default
 * uncaught-exception handler rather than propagating.
 */
class MomentDetailsRefreshCommentCountTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final MomentDetailsActivity_ activity;

    MomentDetailsRefreshCommentCountTask(MomentDetailsActivity_ activity, String id, int serial, String tag) {
        // id, the int and tag go to Task in that order. The int is taken as the delay.
        super(id, serial, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MomentDetailsActivity_.callSuperRefreshCommentCount(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
