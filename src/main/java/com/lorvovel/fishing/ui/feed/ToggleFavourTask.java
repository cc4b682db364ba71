/*
 * Background task built by the feed fragment's toggleFavour. It keeps the fragment and the moment,
 * and execute runs the base toggle body, so the saves happen off the main thread.
 */
package com.lorvovel.fishing.ui.feed;

import com.lorvovel.fishing.leancloud.model.Moment;

class ToggleFavourTask extends org.androidannotations.api.BackgroundExecutor.Task {
            final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment hostFragment;
            final Moment targetMoment;
        ToggleFavourTask(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, String id, int delay, String serial, Moment moment) {
            super(id, delay, serial);
            this.hostFragment = fragment;
            this.targetMoment = moment;
        }

        @Override
        public void execute() {
            try {
                // Uses the super path; calling toggleFavour itself would just queue another task.
                hostFragment.superToggleFavour(targetMoment);
            } catch (Throwable throwable) {
                // Hand the failure to the default handler
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
