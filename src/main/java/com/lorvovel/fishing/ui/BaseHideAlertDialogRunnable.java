/*
 * Each run calls hideAlertDialog on the activity held since construction, on the running thread.
 */
package com.lorvovel.fishing.ui;

/**
 * Deferred call to hideAlertDialog; holds only the activity reference.
 */
class BaseHideAlertDialogRunnable implements Runnable {
	final BaseActivity_ activity;

	BaseHideAlertDialogRunnable(BaseActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hideAlertDialog();
	}
}
