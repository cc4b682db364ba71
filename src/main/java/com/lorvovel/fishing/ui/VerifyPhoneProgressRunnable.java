package com.lorvovel.fishing.ui;

/**
 * Captures title, message and both cancel flags at construction so the superclass showWaitDialog
 * later runs with these values.
 */
class VerifyPhoneProgressRunnable implements Runnable {
	final VerifyPhoneActivity_ activity;
	final String title;
	final String message;
	final boolean cancelable;
	final boolean canceledOnTouchOutside;

	VerifyPhoneProgressRunnable(VerifyPhoneActivity_ activity, String title,
			String message, boolean cancelable, boolean canceledOnTouchOutside) {
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.cancelable = cancelable;
		this.canceledOnTouchOutside = canceledOnTouchOutside;
	}

	@Override
	public void run() {
		VerifyPhoneActivity_.superShowWaitDialog(activity, title, message, cancelable,
				canceledOnTouchOutside);
	}
}
