/*
 * Applies a has-more flag on the main thread, where the base body turns the recycler's load-more
 * on or off.
 */
package com.lorvovel.fishing.ui.feed;

class SetHasMoreRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment hostFragment;
        /**
         * true re-enables paging; false disables it.
         */
        final boolean hasMorePages;
        SetHasMoreRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, boolean hasMore) {
            this.hostFragment = fragment;
            this.hasMorePages = hasMore;
        }

        @Override
        public void run() {
          hostFragment.superSetHasMore(hasMorePages);
        }
    }
