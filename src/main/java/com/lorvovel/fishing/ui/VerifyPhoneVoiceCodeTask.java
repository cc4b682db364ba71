/*
 * Runs the activity's voice-code request body on the BackgroundExecutor, passing the held activity
 * to the static superRequestVoiceCode call.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task calling the superclass requestVoiceCode; any Throwable goes to the default uncaught handler
 * rather than being dropped.
 */
class VerifyPhoneVoiceCodeTask extends BackgroundExecutor.Task {
	final VerifyPhoneActivity_ activity;

	/**
	 * Id, delay and serial are handed unchanged to the executor's task constructor.
	 */
	VerifyPhoneVoiceCodeTask(VerifyPhoneActivity_ activity, String id, int delay, String serial) {
		super(id, delay, serial);
		this.activity = activity;
	}

	@Override
	public void execute() {
		try {
			VerifyPhoneActivity_.superRequestVoiceCode(activity);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}
}
