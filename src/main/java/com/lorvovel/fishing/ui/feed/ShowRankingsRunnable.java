/*
 * Delivers the fetched category ranks to the main thread, where the base showRankings fills the
 * pager and the tabs.
 */
package com.lorvovel.fishing.ui.feed;

class ShowRankingsRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedRankingFragment hostFragment;
        /**
         * A raw List, passed unchanged to superShowRankings.
         */
        final java.util.List ranks;
        ShowRankingsRunnable(com.lorvovel.fishing.ui.feed.GeneratedRankingFragment fragment, java.util.List ranks) {
            this.hostFragment = fragment;
            this.ranks = ranks;
        }

        @Override
        public void run() {
          hostFragment.superShowRankings(ranks);
        }
    }
