package com.lorvovel.fishing.ui;

/**
 * Deferred call to hideAlertDialog; holds only the activity reference.
 */
class VerifyPhoneHideRunnable implements Runnable {
	final VerifyPhoneActivity_ activity;

	VerifyPhoneHideRunnable(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.hideAlertDialog();
	}
}
