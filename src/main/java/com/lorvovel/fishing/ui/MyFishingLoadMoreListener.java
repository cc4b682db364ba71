/*
 * Passes the recycler view's load-more event to MyFishingActivity.loadMore and discards total and
 * lastPosition, because the activity tracks its own page.
 */
package com.lorvovel.fishing.ui;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class MyFishingLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {

    final MyFishingActivity activity;

    MyFishingLoadMoreListener(MyFishingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadMore(int total, int lastPosition) {
        activity.loadMore();
    }
}
