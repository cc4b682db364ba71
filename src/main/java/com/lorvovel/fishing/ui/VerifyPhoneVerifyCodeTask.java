/*
 * Runs the activity's verifyCode body as a BackgroundExecutor task, passing the held activity to
 * the static superVerifyCode call.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task for the superclass verifyCode, built with the executor's id, delay and serial.
 */
class VerifyPhoneVerifyCodeTask extends BackgroundExecutor.Task {
	final VerifyPhoneActivity_ activity;

	/**
	 * Id, delay and serial go straight to the executor task, which uses them for cancelling,
	 * delaying and serially queueing it.
	 */
	VerifyPhoneVerifyCodeTask(VerifyPhoneActivity_ activity, String id, int delay, String serial) {
		super(id, delay, serial);
		this.activity = activity;
	}

	@Override
	public void execute() {
		// Throwables go to the default uncaught handler rather than being dropped by the executor.
		try {
			VerifyPhoneActivity_.superVerifyCode(activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}
}
