/*
 * A screen for writing a comment. After the views are bound, the intent extras are read, the
 * toolbar is set up and the input is focused half a second later. The publish menu item hands the
 * text to publishComment, which runs on a background thread and checks the text, the moment and
 * the login. It then saves the comment with pointers to the moment and the optional parent, writes
 * the moment's recounted total, and finishes with RESULT_OK on the UI thread.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Comment;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.CommentRepo;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Adds a comment to the moment from the "moment" extra. If a "comment" extra is present, the new
 * comment is a reply to it.
 */
@OptionsMenu(R.menu.menu_add_comment)
@EActivity(R.layout.activity_add_comment)
public class AddCommentActivity extends BaseDialogActivity {

    @ViewById
    Toolbar toolbar;
    @ViewById
    EditText contentInput;

    /**
     * Unparceled from the intent; stays null when the extra is missing, and publishComment then
     * reports an error instead of publishing.
     */
    private Moment moment;
    private Comment parentComment;

    @AfterViews
    public void initViews(){
        // Extras are read first, so moment and parentComment are set before any publish.
        readIntentExtras();
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.add_comment));
        focusInput();
    }

    /**
     * Runs on the UI thread 500 ms after the views are set up.
     */
    @UiThread(delay = 500)
    public void focusInput(){
        // Focus is requested before showKeyboard, which opens the keyboard for the focused input.
        contentInput.setFocusable(true);
        contentInput.requestFocus();
        KeyboardUtils.showKeyboard(contentInput);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        // Each extra is optional and read on its own; a missing one leaves its field null.
        if (intent != null){
            if (intent.hasExtra("moment")){
                moment = intent.getParcelableExtra("moment");
            }
            if (intent.hasExtra("comment")){
                parentComment = intent.getParcelableExtra("comment");
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menuPublish:
                // The text is read here on the UI thread and passed by value, because
                // publishComment runs in the background.
                publishComment(contentInput.getText().toString());
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Background
    public void publishComment(String content) {
        // TextUtils.isEmpty is true only for null or "", so text of just spaces passes this check.
        if (TextUtils.isEmpty(content)){
            showToast(getString(R.string.comment_cant_be_empty));
        }else if (moment == null) {
            showToast(getString(R.string.error_please_restart_app));
        }else if(AVUser.getCurrentUser() == null) {
            showToast(getString(R.string.you_need_login));
        }else {
            // Both flags false, so the dialog cannot be dismissed by back or an outside touch
            // while the save runs.
            showWaitDialog(getString(R.string.tips),getString(R.string.publishing),false, false);
            Comment comment = new Comment();
            comment.setContent(content);
            try {
                // Links to the moment by its object id only, through a pointer object created
                // without data.
                comment.setMoment(Moment.createWithoutData(Moment.class, moment.getObjectId()));
            } catch (AVException e) {
                // If the pointer cannot be built, the comment is still saved, without the link to
                // the moment.
                e.printStackTrace();
            }
            comment.setUser(AVUser.getCurrentUser());
            // Only when a parent comment was passed is the new comment stored as its reply.
            if (parentComment != null){
                try {
                    comment.setComment(Comment.createWithoutData(Comment.class, parentComment.getObjectId()));
                } catch (AVException e) {
                    e.printStackTrace();
                }
            }
            try {
                // A blocking save, which is possible here because this method runs off the main
                // thread.
                comment.save();
                // The count is the server's number of comments on the moment, this one included, so
                // comments others added since the moment was loaded are kept; never saved below 0.
                int momentCommentCount = new CommentRepo().countComments(moment);
                momentCommentCount = momentCommentCount <= 0 ? 0 : momentCommentCount;
                moment.setCommentCount(momentCommentCount);
                moment.save();
            } catch (AVException e) {
                e.printStackTrace();
                // A comment that was not stored is not published: the screen stays open and says so.
                if (comment.getObjectId() == null) {
                    dismissWaitDialog();
                    showToast(getString(R.string.network_connected_error));
                    return;
                }
            }
            // Also reached when the comment got its id but the count or the moment save failed, so
            // the screen finishes as published in that case too.
            dismissWaitDialog();
            finishWithSuccess();
        }
    }

    @UiThread
    public void finishWithSuccess(){
        showToast(getString(R.string.publish_finish));
        setResult(RESULT_OK);
        finish();
    }

}
