package com.lorvovel.fishing.ui;

/**
 * Discard handler: closes the screen without writing a draft.
 */
class PublishDiscardDraftListener implements com.afollestad.materialdialogs.n.j {
  final PublishBaseActivity activity;

  PublishDiscardDraftListener(PublishBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(@android.support.annotation.z com.afollestad.materialdialogs.n dialog, @android.support.annotation.z com.afollestad.materialdialogs.j which) {
    activity.finishActivity();
  }
}
