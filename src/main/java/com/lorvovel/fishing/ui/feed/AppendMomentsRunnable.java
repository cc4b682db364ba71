package com.lorvovel.fishing.ui.feed;

/**
 * Posted by showMoments. Replaces the list when refreshing is true and otherwise appends.
 */
class AppendMomentsRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment1;
        final java.util.List moments;
        final boolean refreshing;
        AppendMomentsRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, java.util.List moments, boolean refreshing) {
            this.fragment1 = fragment;
            this.moments = moments;
            this.refreshing = refreshing;
        }

        @Override
        public void run() {
          fragment1.superShowMoments(moments, refreshing);
        }
    }
