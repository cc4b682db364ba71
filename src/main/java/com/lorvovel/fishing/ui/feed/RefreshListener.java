/*
 * Holds the fragment it was built with; with MomentItemFragment the refresh runs on the background
 * executor and this callback returns immediately.
 */
package com.lorvovel.fishing.ui.feed;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * A swipe-to-refresh gesture calls the fragment's refreshMoments.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final RankMomentFragment fragment;

    RefreshListener(RankMomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshMoments();
    }
}
