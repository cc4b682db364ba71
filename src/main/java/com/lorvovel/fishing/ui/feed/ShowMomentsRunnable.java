package com.lorvovel.fishing.ui.feed;

/**
 * Posted by updateLoadMoreState, not showMoments. Runs the base load-more check on the list.
 */
class ShowMomentsRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment1;
        final java.util.List loadedList1;
        ShowMomentsRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, java.util.List loadedList) {
            this.fragment1 = fragment;
            this.loadedList1 = loadedList;
        }

        @Override
        public void run() {
          fragment1.superUpdateLoadMoreState(loadedList1);
        }
    }
