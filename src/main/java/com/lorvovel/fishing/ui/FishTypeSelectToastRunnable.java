/*
 * Posted by showToast in FishTypeSelectActivity_. The text is stored as given, null included, and
 * reaches the base showToast on the main thread.
 */
package com.lorvovel.fishing.ui;

/**
 * Wraps a showToast call and its text so it can be posted as a Runnable.
 */
class FishTypeSelectToastRunnable implements Runnable {

    final FishTypeSelectActivity_ activity;
    final String text;

    FishTypeSelectToastRunnable(final FishTypeSelectActivity_ activity, final String text) {
        this.activity = activity;
        this.text = text;

    }

    @Override
    public void run() {
        FishTypeSelectActivity_.callSuperShowToast(activity, text);
    }

}
