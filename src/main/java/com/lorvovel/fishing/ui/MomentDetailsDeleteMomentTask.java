/*
 * Deletes the current moment as a BackgroundExecutor task. Each execute makes one call to
 * callSuperDeleteMoment, which takes only the activity, so the moment deleted is whichever one the
 * activity holds at run time.
 */
package com.lorvovel.fishing.ui;

/**
 * Deletes the moment, which then finishes the activity. A Throwable goes to the default
 * uncaught-exception handler.
 */
class MomentDetailsDeleteMomentTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final MomentDetailsActivity_ activity;

    MomentDetailsDeleteMomentTask(MomentDetailsActivity_ activity, String id, int serial, String tag) {
        // id, the int and tag go to Task in that order. Task reads its second argument as a delay.
        super(id, serial, tag);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MomentDetailsActivity_.callSuperDeleteMoment(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
