package com.lorvovel.fishing.ui;

/**
 * Runnable whose only action is dismissing the activity's wait dialog.
 */
class MyDraftUpdateTask implements Runnable {

    final MyDraftActivity_ activity;

    MyDraftUpdateTask(MyDraftActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MyDraftActivity_.callSuperDismissWaitDialog(activity);
    }
}
