/*
 * Runs the activity's phone-binding body on the BackgroundExecutor, passing the held activity to
 * the static superBindPhoneNumber call from execute.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task calling the superclass bindPhoneNumber; any Throwable goes to the default uncaught handler rather
 * than being dropped.
 */
class VerifyPhoneBindNumberTask extends BackgroundExecutor.Task {
	final VerifyPhoneActivity_ activity;

	/**
	 * Id, delay and serial are handed unchanged to the executor's task constructor; only the
	 * activity is kept here.
	 */
	VerifyPhoneBindNumberTask(VerifyPhoneActivity_ activity, String id, int delay, String serial) {
		super(id, delay, serial);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			VerifyPhoneActivity_.superBindPhoneNumber(activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}
}
