/*
 * Shares the current moment to one target in a BackgroundExecutor task. The target is the
 * SHARE_MEDIA value fixed at construction, and everything else comes from the activity when
 * execute runs.
 */
package com.lorvovel.fishing.ui;

/**
 * Shares with only the media argument, through shareMoment. Any Throwable goes to the
 * default uncaught-exception handler.
 */
class MomentDetailsShareMomentTask extends org.androidannotations.api.BackgroundExecutor.Task {

    /**
     * The field is final, so a task built for one target always shares to that target however many
     * times it executes.
     */
    final com.umeng.socialize.bean.SHARE_MEDIA media;
    final MomentDetailsActivity_ activity;

    MomentDetailsShareMomentTask(MomentDetailsActivity_ activity, String id, int serial, String tag, com.umeng.socialize.bean.SHARE_MEDIA media) {
        super(id, serial, tag);
        this.activity = activity;
        this.media = media;
    }

    @Override
    public void execute() {
        try {
            MomentDetailsActivity_.callSuperShareMoment(activity, media);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
