/*
 * Callback for the cancel button of the delete-draft confirmation dialog that
 * MyDraftActivity.onDelete opens; it only closes the dialog through hideAlertDialog and leaves the
 * draft untouched.
 */
package com.lorvovel.fishing.ui;

class DraftDeleteCancelListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {

    final MyDraftActivity activity;

    DraftDeleteCancelListener(MyDraftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@android.support.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog materialDialog,
                  @android.support.annotation.NonNull com.afollestad.materialdialogs.DialogAction dialogAction) {
        activity.hideAlertDialog();
    }
}
