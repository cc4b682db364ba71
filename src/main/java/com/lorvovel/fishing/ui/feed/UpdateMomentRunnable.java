package com.lorvovel.fishing.ui.feed;

import com.lorvovel.fishing.leancloud.model.Moment;

/**
 * Posted by updateMoment. Holds the moment given at post time and applies it to the list.
 */
class UpdateMomentRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment1;
        final Moment moment1;
        UpdateMomentRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, Moment moment) {
            this.fragment1 = fragment;
            this.moment1 = moment;
        }

        @Override
        public void run() {
          fragment1.superUpdateMoment(moment1);
        }
    }
