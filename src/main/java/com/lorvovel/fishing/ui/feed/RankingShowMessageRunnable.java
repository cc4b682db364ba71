/*
 * Carries a toast message to the main thread for the ranking fragment and runs the base showToast
 * body there.
 */
package com.lorvovel.fishing.ui.feed;

class RankingShowMessageRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedRankingFragment hostFragment;
        final String toastMessage;
        RankingShowMessageRunnable(com.lorvovel.fishing.ui.feed.GeneratedRankingFragment fragment, String message) {
            this.hostFragment = fragment;
            this.toastMessage = message;
        }

        @Override
        public void run() {
          // Runs when the main looper reaches this post.
          hostFragment.superShowToast(toastMessage);
        }
    }
