package com.lorvovel.fishing.ui.feed;

import com.lorvovel.fishing.leancloud.model.Moment;

/**
 * Posted by openLogin. Opens registration; the base body does not use the captured moment.
 */
class OpenLoginRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment1;
        final Moment moment1;
        OpenLoginRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, Moment moment) {
            this.fragment1 = fragment;
            this.moment1 = moment;
        }

        @Override
        public void run() {
          fragment1.superOpenLogin(moment1);
        }
    }
