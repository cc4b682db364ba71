/*
 * Calls dismissWaitDialog on the stored activity each time it runs, on the thread that runs it.
 */
package com.lorvovel.fishing.ui;

/**
 * Deferred call to dismissWaitDialog; holds only the activity reference.
 */
class BaseDismissWaitDialogRunnable implements Runnable {
	final BaseActivity_ activity;

	BaseDismissWaitDialogRunnable(BaseActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.dismissWaitDialog();
	}
}
