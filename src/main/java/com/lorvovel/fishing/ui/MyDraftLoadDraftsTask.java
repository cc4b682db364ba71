/*
 * Loads the drafts list in a BackgroundExecutor task. Each execute passes only the activity to
 * callSuperLoadDrafts, so any paging state is read from the activity at run time.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs loadDrafts. Any Throwable is forwarded to the default uncaught-exception handler instead of
 * being rethrown.
 */
class MyDraftLoadDraftsTask extends org.androidannotations.api.BackgroundExecutor.Task {

    final MyDraftActivity_ activity;

    MyDraftLoadDraftsTask(MyDraftActivity_ activity, String id, int delay, String serial) {
        // id, delay and serial go to Task unchanged.
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        try {
            MyDraftActivity_.callSuperLoadDrafts(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }
}
