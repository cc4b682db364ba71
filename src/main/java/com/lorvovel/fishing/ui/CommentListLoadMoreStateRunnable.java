/*
 * Fixes the show flag at construction and, when run, passes it with the activity to the static
 * CommentListActivity_.callSuperShowLoadMoreState, so the state applied is the one decided before
 * posting.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers a showLoadMoreState call, passing the flag captured at construction.
 */
class CommentListLoadMoreStateRunnable implements Runnable {
    final CommentListActivity_ activity;
    final boolean show;

    CommentListLoadMoreStateRunnable(CommentListActivity_ activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run() {
        CommentListActivity_.callSuperShowLoadMoreState(this.activity, this.show);
    }
}
