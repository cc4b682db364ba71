/*
 * Keeps a wait dialog's title, content and two flags so that showWaitDialog can be called with
 * them later on the captured activity.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers showWaitDialog; the two booleans pass through unchanged as cancelable and
 * canceled-on-touch-outside.
 */
class EditNicknameWaitDialogRunnable implements Runnable {
    final EditNicknameActivity_ activity;
    final String title;
    final String content;
    final boolean cancelable;
    final boolean canceledOnTouchOutside;

    EditNicknameWaitDialogRunnable(EditNicknameActivity_ activity, String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.cancelable = cancelable;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void run() {
        // The fields pass in constructor order, so a caller who swaps the two booleans swaps the
        // dialog's behaviour with no compile error.
        this.activity.showWaitDialog(this.title, this.content, this.cancelable, this.canceledOnTouchOutside);
    }
}
