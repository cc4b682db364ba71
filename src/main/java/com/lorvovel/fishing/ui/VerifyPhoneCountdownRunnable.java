package com.lorvovel.fishing.ui;

/**
 * Calls countdownTick once per run; holds no countdown state itself.
 */
class VerifyPhoneCountdownRunnable implements Runnable {
	final VerifyPhoneActivity_ activity;

	VerifyPhoneCountdownRunnable(VerifyPhoneActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.countdownTick();
	}
}
