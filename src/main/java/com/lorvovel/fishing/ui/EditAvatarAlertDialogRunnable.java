/*
 * Bundles one activity and three strings so that showAlertDialog can be called with them later.
 * The strings are not checked, so null or empty values arrive as given.
 */
package com.lorvovel.fishing.ui;

/**
 * Defers showAlertDialog with the title, content and single button text captured at construction.
 */
class EditAvatarAlertDialogRunnable implements Runnable {
    final EditAvatarActivity_ activity;
    final String title;
    final String content;
    final String buttonText;

    EditAvatarAlertDialogRunnable(EditAvatarActivity_ activity, String title, String content, String buttonText) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    @Override
    public void run() {
        // The order is title, content, buttonText, matching the constructor.
        this.activity.showAlertDialog(this.title, this.content, this.buttonText);
    }
}
