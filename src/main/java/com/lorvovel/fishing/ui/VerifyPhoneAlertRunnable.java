package com.lorvovel.fishing.ui;

/**
 * Captures title, message and button text so the superclass showAlertDialog can run later with them.
 */
class VerifyPhoneAlertRunnable implements Runnable {
	final VerifyPhoneActivity_ activity;
	final String title;
	final String message;
	final String buttonText;

	VerifyPhoneAlertRunnable(VerifyPhoneActivity_ activity, String title,
			String message, String buttonText) {
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.buttonText = buttonText;
	}

	@Override
	public void run() {
		VerifyPhoneActivity_.superShowAlertDialog(activity, title, message, buttonText);
	}
}
