package com.lorvovel.fishing.ui;

/**
 * Carries one message so the superclass showToast can run later with the captured text.
 */
class VerifyPhoneMessageRunnable implements Runnable {
	final VerifyPhoneActivity_ activity;
	final String message;

	VerifyPhoneMessageRunnable(VerifyPhoneActivity_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		VerifyPhoneActivity_.superShowToast(activity, message);
	}
}
