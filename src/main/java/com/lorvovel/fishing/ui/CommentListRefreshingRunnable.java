/*
 * Captures an activity and a refreshing flag, so that running it later passes both to
 * CommentListActivity_.callSuperSetRefreshingState.
 */
package com.lorvovel.fishing.ui;

class CommentListRefreshingRunnable implements Runnable {
    final CommentListActivity_ activity;
    final boolean refreshing;

    CommentListRefreshingRunnable(CommentListActivity_ activity, boolean refreshing) {
        this.activity = activity;
        this.refreshing = refreshing;
    }

    @Override
    public void run() {
        CommentListActivity_.callSuperSetRefreshingState(this.activity, this.refreshing);
    }
}
