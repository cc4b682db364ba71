package com.lorvovel.fishing.ui;

/**
 * Carries one message so showMessage on the activity can run later with it.
 */
class BaseMessageRunnable implements Runnable {
	final BaseActivity_ activity;
	final String message;

	BaseMessageRunnable(BaseActivity_ activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.showToast(message);
	}
}
