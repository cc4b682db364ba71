/*
 * Passes the recycler view's load-more event to MyDraftActivity.loadMore and ignores total and
 * lastPosition, because the activity tracks its own page.
 */
package com.lorvovel.fishing.ui;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class DraftLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {

    final MyDraftActivity activity;

    DraftLoadMoreListener(MyDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore(int total, int lastPosition) {
        activity.loadMore();
    }
}
