/*
 * Run on the main looper after ImageBrowserActivity_.setupTapListener posts it. It reaches the
 * base method through callSuperSetupTapListener, not the posting override.
 */
package com.lorvovel.fishing.ui;

/**
 * Wraps the base setupTapListener so it can be posted as a Runnable.
 */
class ImageBrowserTapListenerRunnable implements Runnable {

    final ImageBrowserActivity_ activity;

    ImageBrowserTapListenerRunnable(final ImageBrowserActivity_ activity) {
        this.activity = activity;

    }

    @Override
    public void run() {
        ImageBrowserActivity_.callSuperSetupTapListener(activity);
    }

}
