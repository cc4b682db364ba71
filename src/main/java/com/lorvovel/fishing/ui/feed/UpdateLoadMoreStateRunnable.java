/*
 * Carries the just-loaded list to superUpdateLoadMoreState on the fragment when run; the list is
 * held by reference, not copied, so later changes to it are visible then.
 */
package com.lorvovel.fishing.ui.feed;

/**
 * Posted by updateLoadMoreState. Runs the base load-more check on the list.
 */
class UpdateLoadMoreStateRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment hostFragment;
        final java.util.List loadedMoments;
        UpdateLoadMoreStateRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, java.util.List loadedList) {
            this.hostFragment = fragment;
            this.loadedMoments = loadedList;
        }

        @Override
        public void run() {
          hostFragment.superUpdateLoadMoreState(loadedMoments);
        }
    }
