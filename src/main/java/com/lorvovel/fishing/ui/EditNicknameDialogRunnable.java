/*
 * Stores a confirm dialog's title, content, button texts and both button callbacks. When run, it
 * passes them unchanged to the activity's showConfirmDialog, so the dialog appears on whichever
 * thread runs it.
 */
package com.lorvovel.fishing.ui;

import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback;

class EditNicknameDialogRunnable implements Runnable {
    final EditNicknameActivity_ activity;
    final String title;
    final String content;
    final String positiveText;
    final String negativeText;
    final SingleButtonCallback positiveCallback;
    final SingleButtonCallback negativeCallback;

    EditNicknameDialogRunnable(EditNicknameActivity_ activity, String title, String content, String positiveText, String negativeText, SingleButtonCallback positiveCallback, SingleButtonCallback negativeCallback) {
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
        this.activity.showConfirmDialog(this.title, this.content, this.positiveText, this.negativeText, this.positiveCallback, this.negativeCallback);
    }
}
