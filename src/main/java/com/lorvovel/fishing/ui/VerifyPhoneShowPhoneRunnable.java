/*
 * Wraps the static superShowPhoneNumber call in a Runnable so it can be posted and run later on
 * the given activity.
 */
package com.lorvovel.fishing.ui;

/**
 * Deferred call to the superclass showPhoneNumber; holds only the activity reference.
 */
class VerifyPhoneShowPhoneRunnable implements Runnable {
	final VerifyPhoneActivity_ activity;

	VerifyPhoneShowPhoneRunnable(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		VerifyPhoneActivity_.superShowPhoneNumber(activity);
	}
}
