/*
 * Background task that, when the executor runs it, calls the static
 * EventActivity_.callSuperRefreshCommentCount for the captured activity.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task whose only job is one call into the activity.
 */
class EventRefreshCommentCountTask
        extends BackgroundExecutor.Task
{
    final EventActivity_ activity;

    EventRefreshCommentCountTask(EventActivity_ eventActivity, String id, int delay, String serial)
    {
        // id, delay and serial go unchanged to BackgroundExecutor.Task, which schedules the task.
        // Only the activity is kept here.
        super(id, delay, serial);
        this.activity = eventActivity;
    }

    @Override
    public void execute()
    {
        try
        {
            EventActivity_.callSuperRefreshCommentCount(this.activity);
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
