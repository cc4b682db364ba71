package com.lorvovel.fishing.ui.feed;

/**
 * Posted by showRankings. Hands the captured list to the base body, which fills the pager and
 * tabs.
 */
class ShowRankingsRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedRankingFragment fragment1;
        final java.util.List ranks;
        ShowRankingsRunnable(com.lorvovel.fishing.ui.feed.GeneratedRankingFragment fragment, java.util.List ranks) {
            this.fragment1 = fragment;
            this.ranks = ranks;
        }

        @Override
        public void run() {
          fragment1.superShowRankings(ranks);
        }
    }
