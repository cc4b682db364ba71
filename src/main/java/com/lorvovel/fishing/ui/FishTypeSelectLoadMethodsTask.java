/*
 * Background task that carries the activity into BackgroundExecutor and runs the base
 * loadFishMethods there through callSuperLoadFishMethods.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

class FishTypeSelectLoadMethodsTask extends BackgroundExecutor.Task {

    final FishTypeSelectActivity_ activity;

    /**
     * id, delay and serial go straight to BackgroundExecutor.Task; loadFishMethods passes a delay
     * of zero.
     */
    FishTypeSelectLoadMethodsTask(final FishTypeSelectActivity_ activity, final String id, final int delay, final String serial) {
        super(id, delay, serial);
        this.activity = activity;
    }

    @Override
    public void execute() {
        // Any Throwable from loadFishMethods is handed to the default uncaught exception handler
        // with the current thread.
        try {
            FishTypeSelectActivity_.callSuperLoadFishMethods(activity);
        } catch (Throwable e) {
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
    }

}
