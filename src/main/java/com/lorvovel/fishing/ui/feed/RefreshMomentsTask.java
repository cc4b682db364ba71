/*
 * Runs the fragment's refresh body on the BackgroundExecutor by calling superRefreshMoments on the
 * held fragment.
 */
package com.lorvovel.fishing.ui.feed;

/**
 * Task from refreshMoments. It runs the base body, which loads the first page and the featured
 * moments.
 */
class RefreshMomentsTask extends org.androidannotations.api.BackgroundExecutor.Task {
        final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment;
        /**
         * Id, delay and serial are passed unchanged to the executor task.
         */
        RefreshMomentsTask(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, String id, int delay, String serial) {
            super(id, delay, serial);
            this.fragment = fragment;
        }

        @Override
        public void execute() {
            // Catching Throwable rather than Exception means errors such as OutOfMemoryError also
            // reach the default handler.
            try {
                fragment.superRefreshMoments();
            } catch (Throwable throwable) {
                // Hand the failure to the default handler
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            }
        }
}
