/*
 * Defers showAlertDialog on BaseActivity_. The three texts are stored as given, null included, and
 * passed in the same order when run.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures title, message and button text so showAlertDialog can run later.
 */
class BaseShowAlertDialogRunnable implements Runnable {
	final BaseActivity_ activity;
	final String title;
	final String message;
	final String buttonText;

	BaseShowAlertDialogRunnable(BaseActivity_ activity, String title,
			String message, String buttonText) {
		this.activity = activity;
		this.title = title;
		this.message = message;
		this.buttonText = buttonText;
	}

	@Override
	public void run() {
		// Runs on whichever thread executes this runnable.
		activity.showAlertDialog(title, message, buttonText);
	}
}
