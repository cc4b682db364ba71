/*
 * Models an image feedback message stored under the cloud class name FeedbackMessage with feedback
 * type -3, keeping the image, width and height as object fields. A message is built either from a
 * local file path, which wraps the file as an AVFile and gives it a local message key, or by
 * copying another FeedbackMessage, which carries over content, flags, type, time and image fields.
 * Both paths run initDefaults first, so later setters override those defaults.
 */
package com.lorvovel.fishing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.avos.avoscloud.AVClassName;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.leancloud.model.FeedbackMessage;
import com.lorvovel.fishing.utils.FeedbackManager;

import java.io.File;
import java.io.IOException;
import java.util.Date;

@AVClassName("FeedbackMessage")
@FeedbackManager.FeedbackType(-3)
public class FeedbackImageMessage extends FeedbackMessage {

    /**
     * Unparcelling goes through the library's single AVObjectCreator instance rather than a
     * creator of this class.
     */
    public static final Parcelable.Creator CREATOR = AVObject.AVObjectCreator.instance;

    /**
     * Set by the String constructor, and again once the sent file moved to the cache. It stays null
     * for copied or unparcelled messages.
     */
    private String localPath;
    private AVFile imageFile;

    public FeedbackImageMessage() {
    }

    public FeedbackImageMessage(Parcel in) {
        super(in);
    }

    public FeedbackImageMessage(String localPath) {
        initDefaults();

        this.localPath = localPath;

        File file = new File(localPath);
        try {
            // If reading the file fails, the exception is only printed and imageFile stays null,
            // so null is what gets stored under "image" below.
            imageFile = AVFile.withFile(file.getName(), file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        put("image", imageFile);

        // Runs last because the whole message is passed to createMessageKey, so the defaults and
        // image are already in place.
        setLocalMessageId(FeedbackManager.createMessageKey(this));
    }

    public void setImageWidth(int width) {
        put("imageWidth", width);
    }

    public int getImageWidth() {
        return getInt("imageWidth");
    }

    public void setImageHeight(int hight) {
        put("imageHeight", hight);
    }

    public int getImageHeight() {
        return getInt("imageHeight");
    }

    /**
     * The sender is always the current user; isUserSend is copied from the source. No local
     * message id is set.
     */
    public FeedbackImageMessage(FeedbackMessage message) {
        initDefaults();
        setContent(message.getContent());
        setUser(AVUser.getCurrentUser());
        setIsUserSend(message.isUserSend());
        // The source's type replaces the -3 set by initDefaults, so a copy can carry a different
        // type than this class declares.
        setType(message.getType());
        setAddedAt(message.getAddedAt());
        setImage(message.getAVFile("image"));
        setImageHeight(message.getInt("imageHeight"));
        setImageWidth(message.getInt("imageWidth"));
    }

    /**
     * Must run before any other field is set so that constructor values win over these defaults.
     */
    private void initDefaults() {
        setIsUserSend(true);
        setType(-3);
        setAddedAt(new Date());
    }


    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public AVFile getImage() {
        return getAVFile("image");
    }

    public void setImage(AVFile imageFile) {
        put("image", imageFile);
    }

}
