package com.lorvovel.fishing.ui;

/**
 * Only hides the dialog. The draft is kept and the list is not reloaded.
 */
class DraftDeleteCancelListener implements com.afollestad.materialdialogs.n.j {

    final MyDraftActivity activity;

    DraftDeleteCancelListener(MyDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@android.support.annotation.z com.afollestad.materialdialogs.n materialDialog,
                  @android.support.annotation.z com.afollestad.materialdialogs.j dialogAction) {
        activity.hideAlertDialog();
    }
}
