/*
 * Main-thread step of openLogin: it holds the fragment and the moment and runs the base body that
 * starts the sign-up screen.
 */
package com.lorvovel.fishing.ui.feed;

import com.lorvovel.fishing.leancloud.model.Moment;

class OpenLoginRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment hostFragment;
        final Moment targetMoment;
        OpenLoginRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, Moment moment) {
            this.hostFragment = fragment;
            this.targetMoment = moment;
        }

        @Override
        public void run() {
          // Uses the super path so this runnable does not post itself again.
          hostFragment.superOpenLogin(targetMoment);
        }
    }
