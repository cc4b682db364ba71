/*
 * Holds a raw List and passes it unchecked to CommentListActivity_.callSuperUpdateLoadMore when
 * run. A null list goes through as null, and edits made to the list before run are seen by the
 * call.
 */
package com.lorvovel.fishing.ui;

import java.util.List;

/**
 * Defers updateLoadMore with the list reference stored at construction, not a copy of it.
 */
class CommentListUpdateLoadMoreRunnable implements Runnable {
    final CommentListActivity_ activity;
    final List items;

    CommentListUpdateLoadMoreRunnable(CommentListActivity_ activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void run() {
        CommentListActivity_.callSuperUpdateLoadMore(this.activity, this.items);
    }
}
