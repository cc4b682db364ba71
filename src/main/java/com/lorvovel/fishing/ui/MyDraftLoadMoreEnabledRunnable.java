/*
 * Defers switching the list's load-more behaviour. The flag is fixed at construction and forwarded
 * unchanged to callSuperSetLoadMoreEnabled on each run.
 */
package com.lorvovel.fishing.ui;

/**
 * Runnable that switches load-more on or off according to the captured flag.
 */
class MyDraftLoadMoreEnabledRunnable implements Runnable {

    final MyDraftActivity_ activity;
    final boolean enabled;

    MyDraftLoadMoreEnabledRunnable(MyDraftActivity_ activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        MyDraftActivity_.callSuperSetLoadMoreEnabled(activity, enabled);
    }
}
