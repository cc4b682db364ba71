package com.lorvovel.fishing.ui.feed;

/**
 * Posted by setRefreshing. Applies the captured state to the list's refresh indicator.
 */
class SetRefreshingRunnable2 implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment1;
        final boolean refreshing1;
        SetRefreshingRunnable2(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, boolean refreshing) {
            this.fragment1 = fragment;
            this.refreshing1 = refreshing;
        }

        @Override
        public void run() {
          fragment1.superSetRefreshing(refreshing1);
        }
    }
