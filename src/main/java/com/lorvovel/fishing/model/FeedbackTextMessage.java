/*
 * Models a text feedback message under the cloud class name FeedbackMessage with feedback type -2.
 * It is created from a content string, which also gets a local message key, or copied from another
 * FeedbackMessage. Each path starts with initDefaults, which marks the message as user-sent, sets
 * type -2 and stamps the current time.
 */
package com.lorvovel.fishing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.leancloud.model.FeedbackMessage;
import com.lorvovel.fishing.utils.FeedbackManager;

import java.util.Date;

@AVClassName("FeedbackMessage")
@FeedbackManager.FeedbackType(-2)
public class FeedbackTextMessage extends FeedbackMessage {

    public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

    public FeedbackTextMessage(Parcel in)
    {
        super(in);
    }

    /**
     * Sets only the defaults, leaving no content and no local message id.
     */
    @Deprecated
    public FeedbackTextMessage()
    {
        initDefaults();
    }

    public FeedbackTextMessage(String content)
    {
        initDefaults();
        setContent(content);

        setLocalMessageId(FeedbackManager.createMessageKey(this));
    }

    /**
     * Like the image copy, this keeps the source's isUserSend flag. No local message id is set.
     */
    public FeedbackTextMessage(FeedbackMessage message)
    {
        initDefaults();
        setContent(message.getContent());
        setUser(AVUser.getCurrentUser());
        setIsUserSend(message.isUserSend());
        // The source's type overwrites -2, so a copy of a non-text message keeps that other type.
        setType(message.getType());
        setAddedAt(message.getAddedAt());
    }

    private void initDefaults()
    {
        setIsUserSend(true);
        setType(-2);
        setAddedAt(new Date());
    }

}
