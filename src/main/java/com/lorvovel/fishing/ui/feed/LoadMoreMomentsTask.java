/*
 * Runs the fragment's load-more body on the BackgroundExecutor by calling superLoadMoreMoments on
 * the held fragment.
 */
package com.lorvovel.fishing.ui.feed;

/**
 * Task from loadMoreMoments. It runs the base body, which fetches the next page unless the callback
 * is skipped.
 */
class LoadMoreMomentsTask extends org.androidannotations.api.BackgroundExecutor.Task {
        final com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment;
        /**
         * Id, delay and serial are passed unchanged to the executor task.
         */
        LoadMoreMomentsTask(com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment fragment, String id, int delay, String serial) {
            super(id, delay, serial);
            this.fragment = fragment;
        }

        @Override
        public void execute() {
            // Catching Throwable rather than Exception means errors such as OutOfMemoryError also
            // reach the default handler.
            try {
                fragment.superLoadMoreMoments();
            } catch (Throwable throwable) {
                // Hand the failure to the default handler
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            }
        }
}
