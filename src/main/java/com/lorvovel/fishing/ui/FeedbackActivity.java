/*
 * Runs a chat-style feedback screen: the user types text (with an emoji panel) or picks one image,
 * and each message is appended to the list, handed to FeedbackManager to send, and shown as
 * processing until a TypedValue event on the default EventBus reports success or failure. History
 * arrives the same way: loadMoreFeedback asks FeedbackManager for a page, and the MESSAGES_LOADED
 * event puts that page in front of the adapter's messages. The AutoHeightLayout root tracks
 * whether the soft keyboard, the emoji panel or neither is up, and the emoji button, the back key
 * and the keyboard callbacks move between those states. The bus is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.lorvovel.fishing.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.common.util.Logger;
import com.lorvovel.common.util.FileCache;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.adapter.FeedbackAdapter;
import com.lorvovel.fishing.leancloud.model.FeedbackMessage;
import com.lorvovel.fishing.model.FeedbackImageMessage;
import com.lorvovel.fishing.model.FeedbackTextMessage;
import com.lorvovel.fishing.model.TypedValue;
import com.lorvovel.fishing.ui.widget.emoji.EmojiConverter;
import com.lorvovel.fishing.ui.widget.emoji.EmojiPanel;
import com.lorvovel.fishing.ui.widget.resize.AutoHeightLayout;
import com.lorvovel.fishing.utils.DisplayUtils;
import com.lorvovel.fishing.utils.FeedbackManager;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@EActivity(R.layout.activity_feedback)
public class FeedbackActivity extends BaseDialogActivity implements AutoHeightLayout.OnKeyboardListener
{

    /**
     * Used both to presize the merged list and as the threshold in loadMoreFeedback: fewer than 15
     * messages in the adapter is taken to mean the history is exhausted.
     */
    static final int PAGE_SIZE = 15;
    private static final int INITIAL_PAGE = 0;
    private static final int MAX_PAGES = 3;

    @ViewById
    Toolbar toolbar;

    @ViewById
    RecyclerView chatRecyclerView;

    @ViewById
    EditText msgEditView;
    @ViewById
    LinearLayout sendButton;
    @ViewById
    CheckBox emojiButton;
    @ViewById
    ImageView chooseImageButton;
    @ViewById
    View emojiView;
    @ViewById
    AutoHeightLayout rootLayout;
    @ViewById
    SwipeRefreshLayout refreshLayout;

    public List<FeedbackMessage> messages;

    public LinearLayoutManager layoutManager;

    public InputMethodManager inputMethodManager;

    private FeedbackAdapter adapter;

    /**
     * When true, a keyboard-hidden callback also collapses the emoji panel area; emojiButton sets
     * it false just before swapping the keyboard for the panel, and onKeyboardHidden sets it back
     * to true.
     */
    private boolean ignoreKeyboardHidden = true;
    /**
     * Only the first non-empty page scrolls to the bottom; later pages keep the reader's place.
     */
    private boolean firstLoad = true;

    protected EventBus eventBus;
    /**
     * Index of the next history page to request; it is incremented right after each loadMessages
     * call, before that page's result arrives.
     */
    private int page = INITIAL_PAGE;

    EmojiPanel emojiPopup;

    EmojiPanel.Callback emojiPopupListener;

    {
        // Done in an instance initializer so the callback exists before any click can create the
        // panel.
        emojiPopupListener = new FeedbackEmojiCallback(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registering before the layout is set matters: initViews starts the first history load,
        // and its MESSAGES_LOADED event needs a registered subscriber.
        initEventBus();
    }

    private void initEventBus()
    {
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    public void refresh()
    {
        // Only avatars are refreshed here; history loading is driven separately by
        // loadMoreFeedback.
        loadAvatar();
    }

    @Background
    public void loadAvatar()
    {
        // Runs off the main thread; the current user's avatar file becomes the sender avatar, with
        // no receiver avatar, and no logged-in user means no update at all.
        AVUser currentAVUser = AVUser.getCurrentUser();
        if (currentAVUser != null)
            updateAvatar(currentAVUser.getAVFile("avatar"), null);
    }

    @UiThread
    public void updateAvatar(AVFile sender, AVFile receiver)
    {
        // The result can come back before initRecyclerView has created the adapter; the update is
        // then dropped.
        if (adapter != null)
        {
            adapter.setAvatars(sender, receiver);
            adapter.notifyDataSetChanged();
        }
    }

    @AfterViews
    void initViews()
    {
        setSupportActionBar(toolbar);
        setTitle(getString(R.string.feedback_str));
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The emoji view is the area the root layout sizes and shows in place of the soft
        // keyboard.
        rootLayout.setAutoHeightLayoutView(emojiView);
        rootLayout.setOnKeyboardListener(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        initRecyclerView();
        initEditListeners();

        // Called after initRecyclerView so the adapter exists when the avatar result comes back.
        refresh();
    }

    private void initRecyclerView()
    {
        messages = new ArrayList<>();
        layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps a short conversation pinned to the bottom of the screen, as
        // in a chat.
        layoutManager.setStackFromEnd(true);
        chatRecyclerView.setLayoutManager(layoutManager);
        adapter = new FeedbackAdapter(this);
        chatRecyclerView.setAdapter(adapter);
        chatRecyclerView.addItemDecoration(new FeedbackItemDecoration(this));

        chatRecyclerView.addOnScrollListener(new FeedbackScrollListener(this));
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new FeedbackRefreshListener(this));

        // While the adapter holds no messages, this requests page 0 and shows the refresh spinner.
        loadMoreFeedback();
    }

    private void initEditListeners()
    {
        msgEditView.addTextChangedListener(new FeedbackTextWatcher(this));
        msgEditView.setOnTouchListener(new FeedbackTouchListener(this));
        msgEditView.setOnFocusChangeListener(new FeedbackFocusListener(this));
    }

    @UiThread
    public void scrollToBottom()
    {
        // Nothing to scroll when views are not bound or the list is empty; with 20 items the
        // target is position 19.
        if (chatRecyclerView == null || adapter == null || adapter.getItemCount() == 0)
        {
            return;
        }
        chatRecyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Closes the panel by simulating a click rather than just unchecking, so emojiButton's state
     * switch runs; returns whether the button had been checked.
     */
    final boolean uncheckEmojiButton()
    {
        if (emojiButton != null && emojiView != null)
        {
            boolean checked = emojiButton.isChecked();
            if (checked)
                emojiButton.performClick();
            return checked;
        }
        return false;
    }

    @Click
    public void chooseImageButton(View v)
    {
        openImagePicker();
    }

    @Click
    public void sendButton(View v)
    {
        // Whitespace-only input is not sent; the text that is sent comes from EmojiConverter on
        // the raw editable, not from the trimmed string.
        if (!TextUtils.isEmpty(trimNewlines(msgEditView.getText().toString())))
        {
            sendTextMessage(EmojiConverter.toMessageText(msgEditView.getText()));
            // Passing false always restores the image button and hides the send button, whatever
            // text remains.
            updateSendState(false);

            msgEditView.setText("");
        }
    }

    @Click
    public void emojiButton(View v)
    {
        // The edit view needs focus so the keyboard can later be shown from the panel state.
        if (!msgEditView.isFocused()) {
            msgEditView.setFocusable(true);
            msgEditView.requestFocus();
            msgEditView.setFocusableInTouchMode(true);
        }
        // The panel is created on the first press and reused after that.
        if (emojiPopup == null) {
            emojiPopup = new EmojiPanel(this, emojiView);
            emojiPopup.setCallback(emojiPopupListener);
        }
        // state codes of the root layout's keyboard / emoji panel
        switch (rootLayout.keyboardState) {
            // From nothing or the keyboard, switch to the panel; clearing ignoreKeyboardHidden
            // first keeps the coming keyboard hide from collapsing the panel just shown.
            case AutoHeightLayout.KEYBOARD_STATE_NONE:
            case AutoHeightLayout.KEYBOARD_STATE_KEYBOARD:
                ignoreKeyboardHidden = false;
                rootLayout.showAutoHeightView();
                KeyboardUtils.hideSoftInput(this);
                scrollToBottom();
                break;
            // From the panel, the keyboard is shown again for the edit view.
            case AutoHeightLayout.KEYBOARD_STATE_PANEL:
                KeyboardUtils.showSoftInput(msgEditView);
                scrollToBottom();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // HARDKEYBOARDHIDDEN_UNDEFINED shows nothing.
        if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO) {
            Toast.makeText(this, "keyboard visible", Toast.LENGTH_SHORT).show();
        } else if (newConfig.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_YES) {
            Toast.makeText(this, "keyboard hidden", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Back-key helper: with the keyboard or panel up, collapses the panel, unchecks the button,
     * hides the keyboard and returns true so the key is consumed; otherwise returns false.
     */
    final boolean closeEmojiPanel()
    {
        boolean closeEmoji = false;
        switch (rootLayout.keyboardState) {
            case AutoHeightLayout.KEYBOARD_STATE_PANEL:
            case AutoHeightLayout.KEYBOARD_STATE_KEYBOARD:
                rootLayout.hideAutoHeightView();
                emojiButton.setChecked(false);
                KeyboardUtils.hideSoftInput(this);
                closeEmoji = true;
                break;
            default:
                break;
        }
        return closeEmoji;
    }

    public void loadMoreFeedback()
    {
        // Three cases by adapter size: empty requests the current page; below PAGE_SIZE, e.g. 9
        // messages, stops the spinner and reports that there is no more; otherwise, e.g. 15 or 30,
        // requests the next page.
        if (adapter.getMessages().size() == 0)
        {
            refreshLayout.setRefreshing(true);
            FeedbackManager.getInstance().loadMessages(page);
            page++;
        }
        else if (adapter.getMessages().size() < PAGE_SIZE)
        {
            refreshLayout.setRefreshing(false);
            DisplayUtils.showMessage(getString(R.string.theres_no_more_feedback));
        }
        else
        {
            refreshLayout.setRefreshing(true);
            FeedbackManager.getInstance().loadMessages(page);
            page++;
        }
    }

    // blank input yields the trimmed (empty) text; otherwise only leading and trailing newlines are removed
    private String trimNewlines(String str)
    {
        String ret = str.trim();
        if (ret.length() == 0)
        {
            return ret;
        }
        // For "\nhi \n\n" the trim is not empty, so the loops strip only the newlines and return
        // "hi " with its inner space kept; for " \n " it returns "".
        while (str.startsWith("\n"))
        {
            str = str.substring(1);
        }
        while (str.endsWith("\n"))
        {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * The send button shows only when the trimmed text is non-empty and cleared is true: "ok" with
     * true shows send, while "" with true or "ok" with false shows the image picker.
     */
    void updateSendState(boolean cleared)
    {
        String text = msgEditView.getText().toString();
        text = trimNewlines(text);
        if (text.length() > 0 && cleared)
        {
            chooseImageButton.setVisibility(View.GONE);
            sendButton.setVisibility(View.VISIBLE);
        }
        else
        {
            chooseImageButton.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes the keyboard or panel; only when neither was open does it
                // reach the default handling and leave the screen.
                return closeEmojiPanel() || super.dispatchKeyEvent(event);
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    void setInputFocusable(boolean focusable)
    {
        if (focusable)
        {
            // Focus is requested only after both focusable flags are on, because requestFocus has
            // no effect on a view that cannot take focus.
            msgEditView.setFocusable(true);
            msgEditView.setFocusableInTouchMode(true);
            msgEditView.requestFocus();
        }
        else
        {
            msgEditView.setFocusable(false);
            msgEditView.setFocusableInTouchMode(false);
        }
    }

    public void openImagePicker()
    {
        // One photo, camera allowed, no GIFs; 233 is the request code that onActivityResult
        // checks, so both places must match.
        me.iwf.photopicker.PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(true)
                .start(this, 233);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 233)
        {
            // Only a result with exactly one path is sent, matching the photo count of one set in
            // openImagePicker.
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos.size() == 1)
                sendImageMessage(photos.get(0));
        }
    }

    private void sendTextMessage(String text)
    {
        if (text != null)
        {
            FeedbackTextMessage msg = new FeedbackTextMessage(text);
            msg.setIsLocal(true);
            // The same object goes to the manager and into the list; later status updates find its
            // row by local message id.
            FeedbackManager.getInstance().sendMessage(msg);
            appendMessage(msg);
        }
    }

    private void appendMessage(FeedbackMessage message)
    {
        if (adapter != null)
        {
            adapter.addMessage(message);
            adapter.notifyDataSetChanged();
            scrollToBottom();

            // Each appended message starts as processing and not failed, until a sent or failed
            // event changes that.
            updateMessageStatus(message, true, false);
        }
    }

    public void updateMessageStatus(FeedbackMessage message, boolean processing, boolean failed)
    {
        if (adapter != null && adapter.getMessages() != null && adapter.getMessages().size() > 0)
        {
            // Rows are matched by local message id rather than by object identity; an id not in
            // the list gives a negative index and nothing changes.
            int index = adapter.indexOfLocalMessage(message.getLocalMessageId());
            if (index >= 0)
            {
                FeedbackMessage msg = adapter.getMessages().get(index);
                if (msg != null)
                {
                    msg.setIsShowSendFail(failed);
                    msg.setIsShowProcessing(processing);
                }
                adapter.notifyItemChanged(index);
            }
        }
    }

    private void sendImageMessage(String filePath)
    {
        if (filePath != null)
        {
            FeedbackImageMessage msg = new FeedbackImageMessage(filePath);
            msg.setIsLocal(true);
            // Dimensions are read from the local file before sending; if they cannot be read, the
            // message goes out without width and height.
            FeedbackMessage.Size imageSize = FeedbackMessage.getImageSize(msg.getLocalPath());
            if (imageSize != null)
            {
                msg.setImageWidth(imageSize.getWidth());
                msg.setImageHeight(imageSize.getHeight());
            }
            FeedbackManager.getInstance().sendMessage(msg);
            appendMessage(msg);
        }
    }

    public void onEvent(TypedValue value)
    {
        if (value != null)
        {
            // Payloads are cast to the message type each handler expects. MESSAGES_LOADED is
            // handled only once views are bound, and the spinner stops after the page is merged.
            if (value.getType() == TypedValue.TEXT_SENT)
                onTextSent((FeedbackTextMessage) value.getPayload());
            else if (value.getType() == TypedValue.TEXT_SEND_FAILED)
                onTextSendFailed((FeedbackTextMessage) value.getPayload());
            else if (value.getType() == TypedValue.IMAGE_SENT)
                onImageUploaded((FeedbackImageMessage) value.getPayload());
            else if (value.getType() == TypedValue.IMAGE_SEND_FAILED)
                onImageSendFailed((FeedbackImageMessage) value.getPayload());
            else if (value.getType() == TypedValue.MESSAGES_LOADED && refreshLayout != null)
            {
                onMessagesLoaded((List<FeedbackMessage>) value.getPayload());
                refreshLayout.setRefreshing(false);
            }
        }
    }

    private void onImageUploaded(FeedbackImageMessage msg)
    {
        // Moves the uploaded source file to its cache path, where the row then shows it from. A failed
        // move is only logged, and the rest still runs.
        File cacheFile = new File(FileCache.getCachePath(msg.getLocalPath()));
        if (!new File(msg.getLocalPath()).renameTo(cacheFile))
        {
            Logger.log("move file failed, can't use local cache");
        }
        else
        {
            msg.setLocalPath(cacheFile.getPath());
        }
        scrollToBottom();
        updateMessageStatus(msg, false, false);
        // Only user-sent messages trigger the follow-up welcome text, which goes through the same
        // send and append path as a typed message.
        if (msg.isUserSend())
        {
            FeedbackTextMessage tipsMessage = FeedbackManager.getInstance().createWelcomeMessage();
            FeedbackManager.getInstance().sendMessage(tipsMessage);
            appendMessage(tipsMessage);
        }
    }

    private void onImageSendFailed(FeedbackImageMessage msg)
    {
        updateMessageStatus(msg, false, true);
        DisplayUtils.showMessage(getString(R.string.send_feedback_fail));
    }

    private void onTextSent(FeedbackTextMessage msg)
    {
        scrollToBottom();
        updateMessageStatus(msg, false, false);
        // Same follow-up as after an image upload.
        if (msg.isUserSend())
        {
            FeedbackTextMessage tipsMessage = FeedbackManager.getInstance().createWelcomeMessage();
            FeedbackManager.getInstance().sendMessage(tipsMessage);
            appendMessage(tipsMessage);
        }
    }

    private void onTextSendFailed(FeedbackTextMessage msg)
    {
        updateMessageStatus(msg, false, true);
        DisplayUtils.showMessage(getString(R.string.send_message_fail));
    }

    private void onMessagesLoaded(List<FeedbackMessage> messages)
    {
        // A null payload means the load failed; an empty list means there are no older messages.
        if (messages == null)
        {
            DisplayUtils.showMessage(getString(R.string.load_feedback_fail));
        }
        else if (adapter != null && chatRecyclerView != null)
        {
            if (messages.size() == 0)
            {
                if (adapter.getMessages().size() != 0)
                    DisplayUtils.showMessage(getString(R.string.already_loaded));
                // Copies the current messages into a new list so the adapter is handed a fresh
                // list object even when nothing was added.
                List<FeedbackMessage> list = new ArrayList<>();
                list.addAll(adapter.getMessages());
                adapter.setMessages(list);
                adapter.notifyDataSetChanged();
            }
            else
            {
                // The older page goes in front: loaded [a, b] with existing [c, d, e] becomes [a,
                // b, c, d, e].
                List<FeedbackMessage> list = new ArrayList<>(PAGE_SIZE);
                list.addAll(messages);
                list.addAll(adapter.getMessages());
                adapter.setMessages(list);
                adapter.notifyDataSetChanged();
                if (firstLoad)
                {
                    firstLoad = false;
                    scrollToBottom();
                }
                else
                {
                    // Scrolling to the loaded count keeps the former top message in view: after 15
                    // new rows, position 15 is the message that was first before.
                    chatRecyclerView.scrollToPosition(messages.size());
                }
            }
        }
    }

    @Override
    public void onKeyboardShown()
    {
        scrollToBottom();
    }

    @Override
    public void onKeyboardHidden()
    {
        // A keyboard hide closes the panel unless emojiButton has just cleared the flag to switch
        // to the panel; the flag is reset either way, so only one hide is skipped.
        if (ignoreKeyboardHidden)
            rootLayout.hideAutoHeightView();
        ignoreKeyboardHidden = true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        eventBus.unregister(this);
    }

}
