/*
 * Fixes the four wait-dialog arguments now so that showWaitDialog can be called with them later,
 * for example after being posted to another thread.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures title, message and both cancel flags at construction so showWaitDialog later runs with
 * these values.
 */
class BaseShowWaitDialogRunnable implements Runnable {
	final BaseActivity_ activity;
	final String title;
	final String message;
	final boolean cancelable;
	final boolean canceledOnTouchOutside;

	BaseShowWaitDialogRunnable(BaseActivity_ activity, String title,
			String message, boolean cancelable, boolean canceledOnTouchOutside) {
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.cancelable = cancelable;
		this.canceledOnTouchOutside = canceledOnTouchOutside;
	}

	@Override
	public void run() {
		// The arguments keep their constructor positions, so swapping the two booleans at
		// construction would swap the cancel behaviours with no compile error.
		activity.showWaitDialog(title, message, cancelable,
				canceledOnTouchOutside);
	}
}
