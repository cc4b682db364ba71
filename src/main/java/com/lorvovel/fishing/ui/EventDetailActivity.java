/*
 * Shows a moment's link in a web view with a favour toggle and a comment button. After the views
 * bind, the moment is read from the launching intent; without one the activity finishes, otherwise
 * background calls load the current user's favour record and the comment count and show them on
 * the UI thread. Toggling runs in the background: it saves the record and then the moment's count,
 * reverts both if the moment save fails, and then reloads the record. A tap while logged out
 * instead stores the moment with PendingNavigation and opens the registration screen.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Favour;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.FavourRepo;
import com.lorvovel.fishing.ui.login.RegisterStep1Activity_;
import com.lorvovel.fishing.utils.PendingNavigation;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_event)
public class EventDetailActivity extends BaseDialogActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    WebView webView;

    @ViewById
    LinearLayout commentLayout;

    @ViewById
    LinearLayout favourLayout;

    @ViewById
    ImageView favourIcon;

    @ViewById
    TextView favourText;

    @ViewById
    TextView commentText;

    private Moment moment;

    private Favour favour;

    private FavourRepo favourRepo;

    /**
     * Set from the "jumpComment" extra; when true, the comment list opens as soon as the comment
     * count has been shown.
     */
    private boolean jumpToComments = false;

    @AfterViews
    public void initViews() {
        // Extras are read before the null check below, but the toolbar and title are still set up
        // even if the activity then finishes.
        readIntentExtras();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.activity_details));
        // A missing or unreadable moment ends the activity, since the web view, favour load and
        // comment count all read from it.
        if (moment == null) {
            finish();
        } else {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadUrl(moment.getLink());
            // The repo must exist before refreshFavour runs, because loadFavour and toggleFavour
            // use it.
            favourRepo = new FavourRepo();
            refreshFavour();
            refreshCommentCount();
        }
    }

    private void readIntentExtras() {
        // Each extra is read in its own try block, so a failure reading the moment still lets the
        // jump flag be read; a failed read leaves the field at null or false.
        try {
            moment = getIntent().getParcelableExtra("moment");
        } catch (Exception ex) {
            Logger.log(ex);
        }
        try {
            jumpToComments = getIntent().getBooleanExtra("jumpComment", false);
        } catch (Exception ex) { Logger.log(ex);}
    }

    @Click
    public void favourLayout() {
        toggleFavour();
    }

    @Click
    public void commentLayout() {
        Intent intent = new Intent(this, CommentListActivity_.class);
        intent.putExtra("moment", moment);
        // Passes the moment on and starts the comment list for a result with request code 1.
        startActivityForResult(intent, 1);
    }

    /**
     * Synchronized with toggleFavour, so a tap before this load finishes waits for its record.
     */
    @Background
    public synchronized void refreshFavour() {
        loadFavour();
    }

    @Background
    public void refreshCommentCount() {
        showCommentCount(moment.getCommentCount());
    }

    private void loadFavour() {
        // A null result is shown as not favoured and makes the next toggle create a new record.
        favour = favourRepo.findFavour(AVUser.getCurrentUser(), moment);
        showFavourState(favour, moment.getFavourCount());
    }

    @UiThread
    public void showCommentCount(int commentCount) {
        // For example, a count of 3 gives the comment string followed by "(3)".
        commentText.setText(getString(R.string.comment) + "(" + commentCount + ")");
        // initViews makes the only call to refreshCommentCount, so with the flag set the list
        // opens once, right after the count first appears.
        if (jumpToComments) {
            commentLayout();
        }
    }

    @UiThread
    public void showFavourState(Favour favour, int favourCount) {
        if (favour != null && favour.isFavour()){
            favourIcon.setImageResource(R.drawable.ic_details_like_checked);
        } else {
            favourIcon.setImageResource(R.drawable.ic_details_like);
        }
        favourText.setText(getString(R.string.favour) + "(" + favourCount + ")");
    }

    /**
     * Toggles run one at a time, each after the record the one before saved and reloaded, so two
     * quick taps make one record, flipped twice.
     */
    @Background
    public synchronized void toggleFavour() {
        // A logged-out user gets a toast and the login flow, and nothing is saved.
        if(AVUser.getCurrentUser() == null) {
            showToast(getString(R.string.you_need_login));
            goToLogin();
        } else {
            if (favour != null) {
                if (favour.isFavour()) {
                    favour.setFavour(false);
                    // Counts are clamped at zero: unfavouring at a count of 0 gives -1, which is
                    // stored as 0.
                    int favourCount = moment.getFavourCount() - 1;
                    moment.setFavourCount(favourCount > 0? favourCount: 0);
                } else {
                    favour.setFavour(true);
                    int favourCount = moment.getFavourCount() + 1;
                    moment.setFavourCount(favourCount > 0? favourCount: 0);
                }
                // The record is saved before the moment, so after a failed moment save the record
                // has to be flipped back and saved a second time.
                favourRepo.saveFavour(favour);
                // A failed moment save undoes the toggle, record and count, and says so.
                try {
                    moment.save();
                } catch (AVException e) {
                    e.printStackTrace();
                    favour.setFavour(!favour.isFavour());
                    favourRepo.saveFavour(favour);
                    // After the flip back the count moves by +1 if the record is favoured again
                    // and by -1 if it is not; for example, a failed unfavour from 5 to 4 returns
                    // the count to 5.
                    moment.setFavourCount(moment.getFavourCount() + (favour.isFavour() ? 1 : -1));
                    showToast(getString(R.string.network_connected_error));
                }
            } else {
                // This local variable shadows the field, so the field stays null here, and the new
                // record only reaches the field through loadFavour at the end.
                Favour favour = new Favour();
                favour.setFavour(true);
                favour.setUser(AVUser.getCurrentUser());
                favour.setMoment(moment);
                favourRepo.saveFavour(favour);
                int favourCount = moment.getFavourCount() + 1;
                moment.setFavourCount(favourCount > 0? favourCount: 0);
                try {
                    moment.save();
                } catch (AVException e) {
                    e.printStackTrace();
                    favour.setFavour(false);
                    favourRepo.saveFavour(favour);
                    moment.setFavourCount(moment.getFavourCount() - 1);
                    showToast(getString(R.string.network_connected_error));
                }
            }
            // Reloading replaces the field with the stored record and repaints the icon and count,
            // whether or not the save succeeded.
            loadFavour();
        }
    }

    @UiThread
    public void goToLogin(){
        PendingNavigation.getInstance().put(EventActivity_.class, moment);
        startActivity(new Intent(this, RegisterStep1Activity_.class));
    }
}
