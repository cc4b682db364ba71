/*
 * Shows a settings screen with a toolbar and one switch for whether location is shown, reading its
 * start state from AppSettings. Tapping the row and flipping the switch both end in
 * AppSettings.setShowLocation, and the toolbar's home button closes the screen.
 */
package com.lorvovel.fishing.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.utils.AppSettings;

import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.activity_common_settings)
public class CommonSettingsActivity extends AppCompatActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    LinearLayout locationLayout;

    @ViewById
    SwitchCompat locationSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @AfterViews
    public void initViews(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getResources().getString(R.string.settings));

        // The saved state is applied before the listener is attached, so loading it does not write
        // the setting back.
        locationSwitch.setChecked(AppSettings.getInstance(this).isShowLocation());
        locationSwitch.setOnCheckedChangeListener(new CommonSettingsCheckedListener(this));
    }

    /**
     * Flipping the switch here also fires CommonSettingsCheckedListener, so the same value is
     * written to AppSettings twice.
     */
    @Click
    public void toggleShowLocation(){
        boolean checked = locationSwitch.isChecked();
        locationSwitch.setChecked(!checked);
        AppSettings.getInstance(this).setShowLocation(!checked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the event still goes on to super.
        if(item.getItemId() == android.R.id.home){//对标题的按钮监听
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
