package com.lorvovel.fishing.ui.feed;

/**
 * Posted by setHasMore. Applies the flag captured at post time on the main thread.
 */
class SetHasMoreRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment1;
        final boolean hasMore1;
        SetHasMoreRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, boolean hasMore) {
            this.fragment1 = fragment;
            this.hasMore1 = hasMore;
        }

        @Override
        public void run() {
          fragment1.superSetHasMore(hasMore1);
        }
    }
