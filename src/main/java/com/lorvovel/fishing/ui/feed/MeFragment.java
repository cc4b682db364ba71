/*
 * Profile screen: shows the logged-in user's avatar and nickname and opens related screens. Its
 * view fields are filled by the binding subclass before init runs. init installs the toolbar as
 * action bar, sets the title and shows the current user, and onResume shows it again so changes
 * made in other screens appear on return. Each click method starts one activity; openBuyLink opens
 * the buy_link string in a viewer.
 */
package com.lorvovel.fishing.ui.feed;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.MyDraftActivity_;
import com.lorvovel.fishing.ui.MyFishingActivity_;
import com.lorvovel.fishing.ui.SettingsActivity_;
import com.lorvovel.fishing.ui.UserInfoActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_user)
public class MeFragment extends BaseFragment {

    public MeFragment() {

    }

    @ViewById
    Toolbar toolbar;

    @ViewById
    TextView loginText;

    @ViewById
    LinearLayout meLayout;

    @ViewById
    SimpleDraweeView avatarView;

    @ViewById
    TextView nicknameView;

    @ViewById
    LinearLayout myFishingLayout;

    @ViewById
    LinearLayout draftLayout;

    @ViewById
    LinearLayout settingsLayout;

    /**
     * Casts the host activity to AppCompatActivity, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    @AfterViews
    public void init() {
        ((AppCompatActivity) this.getActivity())
            .setSupportActionBar(toolbar);
        this.getActivity().setTitle(R.string.me);

        // Null when no user is logged in. showUser then clears the avatar and nickname.
        AVUser user = AVUser.getCurrentUser();

        showUser(user);
    }

    @Click
    public void openUserInfo() {
        Intent intent = new Intent(getActivity(), UserInfoActivity_.class);
        startActivity(intent);
    }

    @Click
    public void openMyFishing() {
        Intent intent = new Intent(getActivity(), MyFishingActivity_.class);
        startActivity(intent);
    }

    @Click
    public void openDraft() {
        Intent intent = new Intent(getActivity(), MyDraftActivity_.class);
        startActivity(intent);
    }

    @Click
    public void openSettings() {
        Intent intent = new Intent(getActivity(), SettingsActivity_.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        AVUser user = AVUser.getCurrentUser();

        // Re-reads the current user each time so a login, logout or edit made while another screen
        // was showing is picked up; on first display this repeats the call init already made.
        showUser(user);
    }

    @UiThread
    public void showUser(AVUser user) {
        if (user != null) {
            AVFile avatarFile = user.getAVFile("avatar");

            if (avatarFile != null) {
                String avatarUrl = avatarFile.getThumbnailUrl(false, 140, 140);
                // With no avatar file or an empty 140 by 140 thumbnail URL, the view keeps
                // whatever image it already showed.
                if (! TextUtils.isEmpty(avatarUrl)) {
                    Uri uri = Uri.parse(avatarUrl);
                    avatarView.setImageURI(uri);
                }
            }

            // The nickname value is cast to String; a missing nickname leaves the text empty.
            nicknameView.setText((String) user.get("nickname"));
        } else {
            // The Uri cast selects the setImageURI overload and clears the avatar.
            avatarView.setImageURI((Uri) null);
            nicknameView.setText(null);
        }
    }

    @Click
    public void openBuyLink() {
        String uriStr = this.getResources().getString(R.string.buy_link);
        // If no installed app handles ACTION_VIEW for this URI, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr));
        startActivity(intent);
    }
}
