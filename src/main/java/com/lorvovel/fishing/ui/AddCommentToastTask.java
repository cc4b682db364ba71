/*
 * Runnable that, when run, shows a toast on the given activity by passing the stored message to
 * AddCommentActivity_.callSuperShowToast.
 */
package com.lorvovel.fishing.ui;

class AddCommentToastTask implements Runnable {

    final AddCommentActivity_ activity;
    final String message;

    AddCommentToastTask(AddCommentActivity_ activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        AddCommentActivity_.callSuperShowToast(activity, message);
    }
}
