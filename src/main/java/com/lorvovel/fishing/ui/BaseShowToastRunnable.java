/*
 * Stores an activity and a message at construction and, when run, calls showToast on that activity
 * with exactly that text, on whatever thread executes it.
 */
package com.lorvovel.fishing.ui;

/**
 * Carries one message so showToast on the activity can run later with it.
 */
class BaseShowToastRunnable implements Runnable {
	final BaseActivity_ activity;
	final String message;

	BaseShowToastRunnable(BaseActivity_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.showToast(message);
	}
}
