/*
 * Shares a picture in a BackgroundExecutor task. The target and the content string are fixed at
 * construction and passed together to callSuperSharePictureTo on each execute.
 */
package com.lorvovel.fishing.ui;

/**
 * Keeps the media and content given at construction and passes both to sharePictureTo. Any
 * Throwable goes to the default uncaught-exception handler.
 */
class MomentDetailsSharePictureTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final MomentDetailsActivity_ activity;
    final com.umeng.socialize.bean.SHARE_MEDIA media;
    /**
     * content is fixed at construction, so edits made on the activity after the task is built do
     * not reach this share.
     */
    final String content;

    MomentDetailsSharePictureTask(MomentDetailsActivity_ activity, String id, int serial, String tag, com.umeng.socialize.bean.SHARE_MEDIA media, String content) {
        // id, the int and tag go to Task in order, and Task reads the int as the delay.
        super(id, serial, tag);
        this.activity = activity;
        this.media = media;
        this.content = content;
    }

    @Override
    public void execute() {
        try {
            MomentDetailsActivity_.callSuperSharePictureTo(activity, media, content);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
