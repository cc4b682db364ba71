/*
 * Callback for the confirm button of the delete-draft dialog that MyDraftActivity.onDelete opens.
 * It keeps the draft chosen when the dialog was built, deletes it through the activity, then
 * closes the dialog.
 */
package com.lorvovel.fishing.ui;

import com.lorvovel.fishing.database.model.MyDraft;

class DraftDeleteConfirmListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {

    final MyDraftActivity activity;
    final MyDraft draft;

    DraftDeleteConfirmListener(MyDraftActivity activity, MyDraft draft) {
        this.activity = activity;
        this.draft = draft;
    }

    @Override
    public void onClick(@android.support.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog materialDialog,
                  @android.support.annotation.NonNull com.afollestad.materialdialogs.DialogAction dialogAction) {
        activity.deleteDraft(draft);
        activity.hideAlertDialog();
    }

}
