/*
 * Passes the recycler view's load-more callback to the feed fragment, which then fetches the next
 * page.
 */
package com.lorvovel.fishing.ui.feed;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

class FeedLoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {
    final MomentFeedFragment fragment;
    FeedLoadMoreListener(MomentFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        // Both counts are ignored, because the fragment keeps its own page number.
        fragment.loadMoreMoments();
    }
}
