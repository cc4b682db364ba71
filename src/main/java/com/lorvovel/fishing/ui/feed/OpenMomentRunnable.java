/*
 * Main-thread step of openMoment: it keeps the fragment and the moment until the Handler runs it,
 * then opens the moment's screen.
 */
package com.lorvovel.fishing.ui.feed;

import com.lorvovel.fishing.leancloud.model.Moment;

class OpenMomentRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment hostFragment;
        final Moment targetMoment;
        OpenMomentRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, Moment moment) {
            this.hostFragment = fragment;
            this.targetMoment = moment;
        }

        @Override
        public void run() {
          // Calls superOpenMoment, not openMoment, which would only post another runnable.
          hostFragment.superOpenMoment(targetMoment);
        }
    }
