/*
 * Calls the static callSuperFocusInput with the stored activity, reaching focusInput's body
 * whenever the runnable is run.
 */
package com.lorvovel.fishing.ui;

/**
 * Deferred call to focusInput on the comment activity; holds only the activity reference.
 */
class AddCommentFocusInputRunnable implements Runnable {
	final AddCommentActivity_ activity;

	AddCommentFocusInputRunnable(AddCommentActivity_ activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		AddCommentActivity_.callSuperFocusInput(activity);
	}
}
