/*
 * Dialog button callback for saving a draft. It builds a DraftDao and stores the activity's paths,
 * text and length, along with the current address, coordinates, user objectId and category
 * objectId. It then closes the publish activity through finishActivity.
 */
package com.lorvovel.fishing.ui;

import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.FishingApplication;
import com.lorvovel.fishing.database.DraftDao;
import com.lorvovel.fishing.utils.LocationHelper;

class PublishSaveDraftListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
  final PublishBaseActivity activity;

  PublishSaveDraftListener(PublishBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(@android.support.annotation.NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @android.support.annotation.NonNull com.afollestad.materialdialogs.DialogAction which) {
    DraftDao draftDao = new DraftDao();
    // An empty string marks "no category", which readIntentExtras skips when the draft is
    // reopened.
    draftDao.saveDraft(activity.srcPath, activity.imagePath, activity.contentEditText.getText().toString(), activity.length, LocationHelper.getInstance().getAddressText(FishingApplication.getContext()), LocationHelper.getInstance().getLongitude(), LocationHelper.getInstance().getLatitude(), AVUser.getCurrentUser().getObjectId(), activity.selectedCategory == null ? "" : activity.selectedCategory.getObjectId());
    activity.finishActivity();
  }
}
