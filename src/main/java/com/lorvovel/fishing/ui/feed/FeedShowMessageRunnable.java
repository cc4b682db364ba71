/*
 * Lets a toast request be queued as a Runnable; the message is fixed at construction and handed to
 * the fragment's superShowToast on each run.
 */
package com.lorvovel.fishing.ui.feed;

/**
 * Carries the message from showToast and shows it through the base body on the main thread.
 */
class FeedShowMessageRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment hostFragment;
        final String toastMessage;
        FeedShowMessageRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, String message) {
            this.hostFragment = fragment;
            this.toastMessage = message;
        }

        @Override
        public void run() {
          hostFragment.superShowToast(toastMessage);
        }
    }
