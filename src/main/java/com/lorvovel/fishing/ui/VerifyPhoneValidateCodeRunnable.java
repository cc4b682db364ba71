/*
 * Lets superValidateCode be posted or rerun as a Runnable; each run repeats the static call on the
 * same activity reference.
 */
package com.lorvovel.fishing.ui;

/**
 * Runs the superclass validateCode once per run; holds only the activity reference.
 */
class VerifyPhoneValidateCodeRunnable implements Runnable {
	final VerifyPhoneActivity_ activity;

	VerifyPhoneValidateCodeRunnable(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		VerifyPhoneActivity_.superValidateCode(activity);
	}
}
