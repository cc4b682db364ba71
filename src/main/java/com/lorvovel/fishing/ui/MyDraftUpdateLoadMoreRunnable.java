/*
 * Defers the load-more update on the drafts screen. The list is stored as given and passed
 * unchanged to callSuperUpdateLoadMore when the runnable executes.
 */
package com.lorvovel.fishing.ui;

import java.util.List;

/**
 * The raw List goes straight to updateLoadMore. A null list switches load-more off.
 */
class MyDraftUpdateLoadMoreRunnable implements Runnable {

    final MyDraftActivity_ activity;
    final List drafts;

    MyDraftUpdateLoadMoreRunnable(MyDraftActivity_ activity, List drafts) {
        this.activity = activity;
        this.drafts = drafts;
    }

    @Override
    public void run() {
        MyDraftActivity_.callSuperUpdateLoadMore(activity, drafts);
    }
}
