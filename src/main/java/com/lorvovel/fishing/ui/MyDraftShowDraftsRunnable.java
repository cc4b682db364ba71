/*
 * Defers handing a batch of drafts to the list. The list and the clear flag are captured together,
 * so one run always applies them as a pair.
 */
package com.lorvovel.fishing.ui;

import java.util.List;

/**
 * Runnable for showDrafts. clear true replaces the list, false appends the page.
 */
class MyDraftShowDraftsRunnable implements Runnable {

    final MyDraftActivity_ activity;
    /**
     * The raw List is stored as given, with no copy, so changes made to that list before the run
     * reach the call.
     */
    final List drafts;
    final boolean clear;

    MyDraftShowDraftsRunnable(MyDraftActivity_ activity, List drafts, boolean clear) {
        this.activity = activity;
        this.drafts = drafts;
        this.clear = clear;
    }

    @Override
    public void run() {
        MyDraftActivity_.callSuperShowDrafts(activity, drafts, clear);
    }
}
