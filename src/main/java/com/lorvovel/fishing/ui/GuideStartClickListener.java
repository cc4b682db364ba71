/*
 * Handles the start button on the last guide page: it opens MainActivity_ only on a first start,
 * then closes the guide either way.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.view.View;

class GuideStartClickListener implements View.OnClickListener {

    final GuidePagerAdapter guideAdapter;

    GuideStartClickListener(final GuidePagerAdapter guideAdapter){
        this.guideAdapter = guideAdapter;
    }

    @Override
    public void onClick(View v) {
        if (guideAdapter.activity.isFirstStart){
            Intent intent = new Intent(guideAdapter.activity, MainActivity_.class);
            guideAdapter.activity.startActivity(intent);
        }
        // Runs in both cases, so the guide screen is closed whether or not the main screen was
        // started.
        guideAdapter.activity.finish();
    }
}
