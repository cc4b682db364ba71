package com.lorvovel.fishing.ui.feed;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Both counts are ignored. Each load-more request calls the fragment's loadMoreMoments.
 */
class LoadMoreListener implements UltimateRecyclerView.OnLoadMoreListener {
    final RankMomentFragment fragment;

    LoadMoreListener(RankMomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore(int itemsCount, int maxLastVisiblePosition) {
        fragment.loadMoreMoments();
    }
}
