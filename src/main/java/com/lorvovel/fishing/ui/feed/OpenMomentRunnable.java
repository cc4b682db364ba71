package com.lorvovel.fishing.ui.feed;

import com.lorvovel.fishing.leancloud.model.Moment;

/**
 * Posted by openMoment. Starts the screen for the captured moment from the main thread.
 */
class OpenMomentRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment1;
        final Moment moment1;
        OpenMomentRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, Moment moment) {
            this.fragment1 = fragment;
            this.moment1 = moment;
        }

        @Override
        public void run() {
          fragment1.superOpenMoment(moment1);
        }
    }
