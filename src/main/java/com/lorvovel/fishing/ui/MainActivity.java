/*
 * Runs the main screen: a bottom bar switches one container between a home feed fragment and a
 * profile fragment. The switch hides one fragment and shows the other, so both keep their state.
 * On start the screen asks for permissions, checks for an app update, adds all three fragments and
 * shows home. The profile tab and the camera button need a logged-in AVUser; without one they open
 * the first registration screen. On each resume, queued navigation is launched for a logged-in
 * user and dropped otherwise.
 */
package com.lorvovel.fishing.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.LinearLayout;

import com.avos.avoscloud.AVUser;
import com.lorvovel.update.UpdateManager;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.feed.BaseFragment;
import com.lorvovel.fishing.ui.feed.GeneratedMomentFeedFragment;
import com.lorvovel.fishing.ui.feed.MeBindingFragment;
import com.lorvovel.fishing.ui.feed.MeFragment;
import com.lorvovel.fishing.ui.feed.MomentFeedFragment;
import com.lorvovel.fishing.ui.feed.PlainFragment;
import com.lorvovel.fishing.ui.login.RegisterStep1Activity_;
import com.lorvovel.fishing.utils.PendingNavigation;
import com.lorvovel.fishing.utils.PermissionHelper;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_main)
@OptionsMenu(R.menu.menu_activity_main)
public class MainActivity extends BaseDialogActivity {

    @ViewById
    LinearLayout bottomBar;

    /**
     * Selection state tracks the visible fragment: firstTab is set for home and secondTab for
     * profile.
     */
    @ViewById
    LinearLayout firstTab;
    @ViewById
    LinearLayout secondTab;

    /**
     * Declared as base types, but createFragments fills them with MeBindingFragment,
     * GeneratedMomentFeedFragment and PlainFragment.
     */
    private MeFragment profileFragment;
    private BaseFragment overlayFragment;
    private MomentFeedFragment homeFragment;

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // With no user logged in, the screen falls back to home, so the profile fragment, which
        // needs a login, is not left showing.
        AVUser loginUser = AVUser.getCurrentUser();
        if (loginUser == null) {
            showHomeTab();
        }
    }

    @AfterViews
    public void initViews(){
        requestPermissions();
        UpdateManager manager = UpdateManager.getInstance();
        manager.checkUpdate(this);
        // The fragments must exist before the transaction below, because add() is given these
        // fields.
        createFragments();
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added first, so the home fragment's toolbar, set up last, holds the action bar and its menu.
        transaction.add(R.id.fragmentContainer, profileFragment);
        transaction.add(R.id.fragmentContainer, homeFragment);
        // Added last, so it sits above the other two in the same container.
        transaction.add(R.id.fragmentContainer, overlayFragment);
        transaction.commit();
        // Hides the profile fragment that was just added, leaving home visible and its tab
        // selected.
        showHomeTab();
    }

    @Override
    protected void onResume() {
        super.onResume();
        launchPendingNavigation();
    }

    /**
     * Runs on every resume, so a navigation queued while logged out is discarded rather than kept
     * for a later login.
     */
    private void launchPendingNavigation() {
        AVUser loginUser = AVUser.getCurrentUser();
        if (loginUser != null) {
            PendingNavigation.getInstance().launchPending(this);
        } else {
            PendingNavigation.getInstance().clear();
        }
    }

    @Click
    public void showHomeTab() {
        // Show/hide instead of replace keeps both fragments attached, so switching back does not
        // rebuild them.
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.hide(profileFragment);
        transaction.show(homeFragment);
        transaction.commit();

        firstTab.setSelected(true);
        secondTab.setSelected(false);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // createFragments only fills null fields, so this extra call keeps the existing instances.
        createFragments();
    }

    private void createFragments() {
        if (profileFragment == null) {
            profileFragment = new MeBindingFragment();
        }

        if (homeFragment == null) {
            homeFragment = new GeneratedMomentFeedFragment();
        }

        if (overlayFragment == null) {
            overlayFragment = new PlainFragment();
        }

    }

    /**
     * A logged-out user is sent to registration instead of the camera.
     */
    @Click
    public void openCamera() {
        AVUser loginUser = AVUser.getCurrentUser();
        if (loginUser != null) {
            startActivity(new Intent(this, CameraActivity_.class));
        } else {
            startActivity(new Intent(this, RegisterStep1Activity_.class));
        }
    }

    @Click
    public void showProfileTab() {
        AVUser loginUser = AVUser.getCurrentUser();
        // Logged out: the tabs and fragments stay as they are and only the registration screen
        // opens.
        if (loginUser == null) {
            startActivity(new Intent(this, RegisterStep1Activity_.class));
        } else {
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.show(profileFragment);
            transaction.hide(homeFragment);
            transaction.commit();

            firstTab.setSelected(false);
            secondTab.setSelected(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // menuSettings opens RankingActivity_; every item, this one included, still goes to super,
        // whose result is returned.
        if (item.getItemId() == R.id.menuSettings) {
            startActivity(new Intent(this, RankingActivity_.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runtime permission requests exist only from API 23 on.
     */
    @TargetApi(23)
    private void requestPermissions() {
        PermissionHelper helper = new PermissionHelper();
        helper.requestAllPermissions(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @android.support.annotation.NonNull String[] permissions,
            @android.support.annotation.NonNull int[] grantResults) {
        // Only forwards to super; no request code gets its own handling here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
