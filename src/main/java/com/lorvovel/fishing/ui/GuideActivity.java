/*
 * Shows a pager of guide pages joined to a fixed indicator strip, and reads from the launching
 * intent whether this is the app's first start. The adapter is built in the constructor but only
 * stores a reference to the activity; the pager and indicator are joined once views are bound, and
 * the start button on the last page reads isFirstStart.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.lorvovel.fishing.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_guide)
public class GuideActivity extends android.support.v7.app.AppCompatActivity {

    @ViewById
    ViewPager viewPager;
    @ViewById
    FixedIndicatorView indicatorView;

    private com.shizhefei.view.indicator.IndicatorViewPager indicatorController;
    private com.shizhefei.view.indicator.IndicatorViewPager.IndicatorPagerAdapter guidePagerAdapter;

    /**
     * Defaults to true, so a missing extra, or an exception while reading it, is treated as a
     * first start.
     */
    boolean isFirstStart = true;

    public GuideActivity() {
        guidePagerAdapter = new GuidePagerAdapter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readFirstStartFlag();
    }

    private void readFirstStartFlag(){
        try {
            Intent intent = getIntent();
            isFirstStart = intent.getBooleanExtra("isFirstStart", true);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @AfterViews
    public void initIndicator() {
        indicatorController = new com.shizhefei.view.indicator.IndicatorViewPager(indicatorView, viewPager);
        indicatorController.setAdapter(guidePagerAdapter);
    }

}
