package com.lorvovel.fishing.ui;

/**
 * Deferred call to the superclass hideAlertDialog; holds only the activity reference.
 */
class VerifyPhoneHideRunnable implements Runnable {
	final VerifyPhoneActivity_ activity;

	VerifyPhoneHideRunnable(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		VerifyPhoneActivity_.superHideAlertDialog(activity);
	}
}
