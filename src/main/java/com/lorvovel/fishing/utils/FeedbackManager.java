/*
 * Sends and loads feedback messages. sendMessage picks SendTextTask or SendImageTask by the
 * message's runtime type, and loadMessages starts LoadFeedbackTask; each runs on a new thread. The
 * tasks call back into copyForSending or toTypedMessages, then post a Message with one of the
 * MSG_* codes to handler. Because handler is built with FeedbackHandlerCallback and no explicit
 * Looper, results arrive on the thread that first called getInstance. That thread must have a
 * Looper, or the Handler constructor throws.
 */
package com.lorvovel.fishing.utils;

import android.os.Handler;
import android.text.TextUtils;

import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.HashUtils;
import com.lorvovel.fishing.FishingApplication;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.FeedbackMessage;
import com.lorvovel.fishing.model.FeedbackImageMessage;
import com.lorvovel.fishing.model.FeedbackTextMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FeedbackManager {

    /**
     * The instance is created on the first getInstance call and kept in this static field from
     * then on.
     */
    private static FeedbackManager instance;

    Handler handler = new Handler(new FeedbackHandlerCallback(this));

    /**
     * This is the number of messages LoadFeedbackTask asks the repo for in each load.
     */
    static final int PAGE_SIZE = 15;

    /**
     * The task classes send these codes to FeedbackHandlerCallback.
     */
    static final int MSG_SEND_TEXT_OK = 10001;
    static final int MSG_SEND_TEXT_FAIL = 10002;
    static final int MSG_SEND_IMAGE_OK = 10003;
    static final int MSG_SEND_IMAGE_FAIL = 10004;
    static final int MSG_LOAD_LIST = 10005;

    public static FeedbackManager getInstance() {
        if (instance == null) {
            instance = new FeedbackManager();
        }
        return instance;
    }

    public void sendMessage(FeedbackMessage feedbackMessage) {
        // A message of any other type starts no task and posts no event.
        if (feedbackMessage instanceof FeedbackTextMessage) {
            new Thread(new SendTextTask(this, feedbackMessage)).start();
        } else if (feedbackMessage instanceof FeedbackImageMessage) {
            new Thread(new SendImageTask(this, feedbackMessage)).start();
        }
    }

    public void loadMessages(int skip) {
        // skip is an offset: after two full loads of PAGE_SIZE messages, pass 30 to get the third
        // page.
        new Thread(new LoadFeedbackTask(this, skip)).start();
    }

    public static String createMessageKey(FeedbackMessage feedbackMessage) {
        String messageKey = null;
        // The current time in milliseconds is appended before hashing, so the same content hashed
        // at 1000 ms and at 1001 ms gives different keys.
        Date date = new Date();

        if (feedbackMessage == null) {
            return messageKey;
        }
        if (feedbackMessage instanceof FeedbackTextMessage) {
            messageKey = HashUtils.hash(feedbackMessage.getContent() + date.getTime());
        } else if (feedbackMessage instanceof FeedbackImageMessage) {
            // An image message with a null or empty local path gets no key.
            if (TextUtils.isEmpty(((FeedbackImageMessage) feedbackMessage).getLocalPath())) {
                return null;
            }
            messageKey = HashUtils.hash(((FeedbackImageMessage) feedbackMessage).getLocalPath() + date.getTime());
        } else {
            messageKey = HashUtils.hash(feedbackMessage.getContent() + date.getTime());
        }
        return messageKey;
    }

    public FeedbackTextMessage createWelcomeMessage() {
        FeedbackTextMessage feedbackTextMessage = new FeedbackTextMessage(FishingApplication.getInstance().getString(R.string.we_will_connect_you_soon));
        // The message is marked as not sent by the user, and a new instance is built on each call.
        feedbackTextMessage.setIsUserSend(false);
        return feedbackTextMessage;
    }

    /**
     * Returns null after showing a relogin message when no user is logged in, and also for types
     * other than text or image and for an image message whose file could not be read.
     */
    FeedbackMessage copyForSending(FeedbackMessage feedbackMessage) {
        if (AVUser.getCurrentUser() == null) {
            DisplayUtils.showMessage(FishingApplication.getInstance().getString(R.string.you_need_relogin));
            return null;
        }
        FeedbackMessage feedbackMessageToSend = null;

        if (feedbackMessage instanceof FeedbackTextMessage) {
            // The typed message is wrapped back into a plain FeedbackMessage, which is the form
            // saveFeedbackMessage takes.
            feedbackMessageToSend = new FeedbackMessage((FeedbackTextMessage)feedbackMessage);
        } else if (feedbackMessage instanceof FeedbackImageMessage && ((FeedbackImageMessage) feedbackMessage).getImage() != null) {
            feedbackMessageToSend = new FeedbackMessage((FeedbackImageMessage)feedbackMessage);
        }
        return feedbackMessageToSend;
    }

    /**
     * Any type other than FeedbackType.TEXT and IMAGE maps to null.
     */
    private FeedbackMessage toTypedMessage(FeedbackMessage feedbackMessage) {
        FeedbackMessage feedbackMessageToReturn;
        // Each type code builds the matching subclass from the plain message the repo returned.
        switch (feedbackMessage.getType()) {
            case FeedbackType.TEXT:
                feedbackMessageToReturn = new FeedbackTextMessage(feedbackMessage);
                break;
            case FeedbackType.IMAGE:
                feedbackMessageToReturn = new FeedbackImageMessage(feedbackMessage);
                break;
            default:
                feedbackMessageToReturn = null;
                break;
        }
        return feedbackMessageToReturn;
    }

    List<FeedbackMessage> toTypedMessages(List<FeedbackMessage> messages) {
        // A null list marks a failed load, and it stays null so LoadFeedbackTask can pass it on.
        if (messages == null) {
            return null;
        }
        List<FeedbackMessage> typedMessages = new ArrayList<>();
        for (FeedbackMessage feedbackMessage : messages) {
            FeedbackMessage feedbackMessageToReturn = toTypedMessage(feedbackMessage);
            // Messages of unknown types are dropped, so 15 fetched messages that include 2 of type
            // DEFAULT yield a list of 13.
            if (feedbackMessageToReturn != null) {
                typedMessages.add(feedbackMessageToReturn);
            }
        }
        return typedMessages;
    }

    /**
     * Holds the int type codes that toTypedMessage checks; all of them are negative, and DEFAULT
     * is -1.
     */
    public @interface FeedbackType {
        int DEFAULT = -1;
        int TEXT = -2;
        int IMAGE = -3;

        int value() default DEFAULT;
    }
}
