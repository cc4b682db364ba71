/*
 * Dialog button callback for declining to save a draft; it closes the publish activity through
 * finishActivity and stores nothing.
 */
package com.lorvovel.fishing.ui;

class PublishDiscardDraftListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
  final PublishBaseActivity activity;

  PublishDiscardDraftListener(PublishBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(@android.support.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @android.support.annotation.NonNull com.afollestad.materialdialogs.DialogAction which) {
    activity.finishActivity();
  }
}
