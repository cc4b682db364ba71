/*
 * Turns a swipe-to-refresh gesture into a reload of the feed's first page.
 */
package com.lorvovel.fishing.ui.feed;

import android.support.v4.widget.SwipeRefreshLayout;

class FeedRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final MomentFeedFragment fragment;
    FeedRefreshListener(MomentFeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        // The reset of page to 0 happens inside refreshMoments.
        fragment.refreshMoments();
    }
}
