/*
 * Carries a moment whose like state changed to the main thread, where the base updateMoment swaps
 * it into the adapter.
 */
package com.lorvovel.fishing.ui.feed;

import com.lorvovel.fishing.leancloud.model.Moment;

class UpdateMomentRunnable implements Runnable {
    final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment hostFragment;
        final Moment targetMoment;
        UpdateMomentRunnable(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, Moment moment) {
            this.hostFragment = fragment;
            this.targetMoment = moment;
        }

        @Override
        public void run() {
          // Posted by updateMoment, which toggleFavour calls after its saves.
          hostFragment.superUpdateMoment(targetMoment);
        }
    }
