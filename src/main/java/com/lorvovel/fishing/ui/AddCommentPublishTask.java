/*
 * A BackgroundExecutor task carrying the comment text; execute reaches publishComment's body
 * through callSuperPublishComment on the executor's thread.
 */
package com.lorvovel.fishing.ui;

import org.androidannotations.api.BackgroundExecutor;

/**
 * Background task publishing the message captured at construction; any Throwable goes to the default
 * uncaught handler rather than being dropped.
 */
class AddCommentPublishTask extends BackgroundExecutor.Task {
	final AddCommentActivity_ activity;
	final String message;

	AddCommentPublishTask(AddCommentActivity_ activity, String id, int delay, String serial,
			String message) {
		// id, delay and serial go unchanged to the base Task, which uses them to schedule and
		// group the task.
		super(id, delay, serial);
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void execute() {
		try {
			AddCommentActivity_.callSuperPublishComment(activity, message);
		} catch (Throwable throwable) {
			Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
					Thread.currentThread(), throwable);
		}
	}
}
