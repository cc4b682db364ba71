/*
 * Defers showConfirmDialog on BaseActivity_ so the call can be posted to another thread. Nothing
 * is validated, so null texts or callbacks reach showConfirmDialog unchanged.
 */
package com.lorvovel.fishing.ui;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Captures the confirm dialog's four texts and both button callbacks at construction, so
 * showConfirmDialog later runs with exactly these values.
 */
class BaseShowConfirmDialogRunnable implements Runnable {
	final BaseActivity_ activity;
	final String title;
	final String content;
	final String positiveText;
	final String negativeText;
	final MaterialDialog.SingleButtonCallback positiveCallback;
	final MaterialDialog.SingleButtonCallback negativeCallback;

	BaseShowConfirmDialogRunnable(BaseActivity_ activity, String title,
			String content, String positiveText, String negativeText,
			MaterialDialog.SingleButtonCallback positiveCallback,
			MaterialDialog.SingleButtonCallback negativeCallback) {
		this.activity = activity;
		this.title = title;
		this.content = content;
		this.positiveText = positiveText;
		this.negativeText = negativeText;
		this.positiveCallback = positiveCallback;
		this.negativeCallback = negativeCallback;
	}

	@Override
	public void run() {
		// Calls the instance method directly, unlike the AddComment runnables, which go through
		// static callSuper methods.
		this.activity.showConfirmDialog(title, content, positiveText,
				negativeText, positiveCallback, negativeCallback);
	}
}
