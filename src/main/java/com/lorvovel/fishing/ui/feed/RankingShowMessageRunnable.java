package com.lorvovel.fishing.ui.feed;

/**
 * Carries the message from showToast and shows it through the base body on the main thread.
 */
class RankingShowMessageRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedRankingFragment fragment2;
        final String message2;
        RankingShowMessageRunnable(com.lorvovel.fishing.ui.feed.GeneratedRankingFragment fragment, String message) {
            this.fragment2 = fragment;
            this.message2 = message;
        }

        @Override
        public void run() {
          fragment2.superShowToast(message2);
        }
    }
