package com.lorvovel.fishing.ui;

/**
 * Deferred call to dismissWaitDialog; holds only the activity reference.
 */
class BaseWaitDismissRunnable implements Runnable {
	final BaseActivity_ activity;

	BaseWaitDismissRunnable(BaseActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dismissWaitDialog();
	}
}
