/*
 * Defers a refresh-indicator change: the boolean is captured when built, so run applies the value
 * passed then, not any later one.
 */
package com.lorvovel.fishing.ui.feed;

/**
 * Posted by setRefreshing. Applies the captured state to the list's refresh indicator.
 */
class FeedSetRefreshingRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment hostFragment;
        final boolean refreshingState;
        FeedSetRefreshingRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, boolean refreshing) {
            this.hostFragment = fragment;
            this.refreshingState = refreshing;
        }

        @Override
        public void run() {
          hostFragment.superSetRefreshing(refreshingState);
        }
    }
