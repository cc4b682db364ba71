package com.lorvovel.fishing.ui.feed;

/**
 * Carries the message from showToast and shows it through the base body on the main thread.
 */
class ShowMessageRunnable2 implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment2;
        final String message2;
        ShowMessageRunnable2(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, String message) {
            this.fragment2 = fragment;
            this.message2 = message;
        }

        @Override
        public void run() {
          fragment2.superShowToast(message2);
        }
    }
