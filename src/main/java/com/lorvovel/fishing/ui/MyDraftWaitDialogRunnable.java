package com.lorvovel.fishing.ui;

/**
 * Runnable that opens the wait dialog. indeterminate and cancelable are passed in that order, so
 * their positions must match showWaitDialog.
 */
class MyDraftWaitDialogRunnable implements Runnable {

    final MyDraftActivity_ activity;
    final String title;
    final String content;
    final boolean indeterminate;
    final boolean cancelable;

    MyDraftWaitDialogRunnable(MyDraftActivity_ activity, String title, String content, boolean indeterminate, boolean cancelable) {
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.indeterminate = indeterminate;
        this.cancelable = cancelable;
    }

    @Override
    public void run() {
        MyDraftActivity_.callSuperShowWaitDialog(activity, title, content, indeterminate, cancelable);
    }
}
