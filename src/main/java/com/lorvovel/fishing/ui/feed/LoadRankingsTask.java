package com.lorvovel.fishing.ui.feed;

/**
 * Task from loadRankings. It runs the base body and sends any throwable to the default uncaught
 * handler.
 */
class LoadRankingsTask extends org.androidannotations.api.BackgroundExecutor.Task {
        final com.lorvovel.fishing.ui.feed.GeneratedRankingFragment fragment;
        LoadRankingsTask(com.lorvovel.fishing.ui.feed.GeneratedRankingFragment fragment, String id, int delay, String serial) {
            super(id, delay, serial);
            this.fragment = fragment;
        }

        @Override
        public void execute() {
            try {
                fragment.superLoadRankings();
            } catch (Throwable throwable) {
                // Hand the failure to the default handler
                Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), throwable);
            }
        }
    }
