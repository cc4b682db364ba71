/*
 * Queues a list update: the moments list and refreshing flag are captured together, so run hands
 * superShowMoments the pair passed at construction.
 */
package com.lorvovel.fishing.ui.feed;

/**
 * Posted by showMoments. Replaces the list when refreshing is true and otherwise appends.
 */
class FeedShowMomentsRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment hostFragment;
        /**
         * Held by reference, not copied; changes made to the list before run are what
         * superShowMoments sees.
         */
        final java.util.List moments;
        final boolean refreshing;
        FeedShowMomentsRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, java.util.List moments, boolean refreshing) {
            this.hostFragment = fragment;
            this.moments = moments;
            this.refreshing = refreshing;
        }

        @Override
        public void run() {
          hostFragment.superShowMoments(moments, refreshing);
        }
    }
