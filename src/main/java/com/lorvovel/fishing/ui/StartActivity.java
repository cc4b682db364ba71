/*
 * Splash screen that initialises sharing, starts loading fish categories and, two seconds after
 * its views are bound, moves on to the guide on first launch or to the main screen otherwise. In
 * both cases it then closes itself.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.os.Bundle;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.share.ShareHelper;
import com.lorvovel.fishing.utils.AppSettings;
import com.lorvovel.fishing.utils.FishCategoryCache;

@org.androidannotations.annotations.EActivity(R.layout.activity_start)
public class StartActivity extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ShareHelper.getInstance().init(this);
    }

    @org.androidannotations.annotations.AfterViews
    public void startSplash() {
        // loadFishCategories runs on a background thread, so the delayed navigation does not wait
        // for the load to finish.
        loadFishCategories();
        openNextScreen();
    }

    @org.androidannotations.annotations.Background
    public void loadFishCategories() {
        FishCategoryCache.getInstance().load();
    }

    @org.androidannotations.annotations.UiThread(delay = 2000L)
    public void openNextScreen() {
        if (AppSettings.getInstance(this).isFirstStart()) {
            // Clearing the flag before leaving means the guide is shown on the first launch only.
            AppSettings.getInstance(this).setFirstStart(false);
            Intent intent = new Intent(this, GuideActivity_.class);
            startActivity(intent);
            finish();
        } else {
            Intent intent = new Intent(this, MainActivity_.class);
            startActivity(intent);
            finish();
        }
    }

}
