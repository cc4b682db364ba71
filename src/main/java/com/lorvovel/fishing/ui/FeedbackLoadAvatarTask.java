/*
 * Background task that, when the executor runs it, calls the static
 * FeedbackActivity_.callSuperLoadAvatar for the captured activity.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task whose only job is one call into the feedback activity.
 */
class FeedbackLoadAvatarTask
        extends BackgroundExecutor.Task
{
    final FeedbackActivity_ activity;

    FeedbackLoadAvatarTask(FeedbackActivity_ feedbackActivity, String id, int delay, String serial)
    {
        // id, delay and serial go unchanged to BackgroundExecutor.Task for scheduling. The task
        // itself keeps only the activity.
        super(id, delay, serial);
        this.activity = feedbackActivity;
    }

    @Override
    public void execute()
    {
        try
        {
            FeedbackActivity_.callSuperLoadAvatar(this.activity);
            return;
        }
        catch (Throwable localThrowable)
        {
            // A throwable goes to the default uncaught handler, so a failure reaches it instead of
            // ending here.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), localThrowable);
        }
    }
}
