package com.lorvovel.fishing.ui;

/**
 * Deferred call to the superclass dismissWaitDialog; holds only the activity reference.
 */
class VerifyPhoneWaitDismissRunnable implements Runnable {
	final VerifyPhoneActivity_ activity;

	VerifyPhoneWaitDismissRunnable(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		VerifyPhoneActivity_.superDismissWaitDialog(activity);
	}
}
