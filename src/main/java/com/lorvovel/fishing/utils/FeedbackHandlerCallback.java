package com.lorvovel.fishing.utils;

import android.os.Handler;
import android.os.Message;

import com.lorvovel.fishing.leancloud.model.FeedbackMessage;
import com.lorvovel.fishing.model.TypedValue;

import java.util.List;

/**
 * Runs on the handler's thread and forwards each result as a TypedValue with its own tag to
 * de.greenrobot.event.EventBus.getDefault().post.
 */
class FeedbackHandlerCallback implements Handler.Callback {

    final FeedbackManager outer;

    FeedbackHandlerCallback(FeedbackManager outer) {
        this.outer = outer;
    }

    @Override
    public boolean handleMessage(Message message) {
        boolean handleSuccessful = true;
        // Cases are FeedbackManager's MSG_* codes, mapped in order to TypedValue's TEXT_SENT to MESSAGES_LOADED; returning
        // false for unknown codes lets the Handler fall back to its own handleMessage.
        switch (message.what) {
            case FeedbackManager.MSG_SEND_TEXT_OK:
                if (message.obj instanceof FeedbackMessage) {
                    de.greenrobot.event.EventBus.getDefault().post(new TypedValue(TypedValue.TEXT_SENT, message.obj));
                }
                break;
            case FeedbackManager.MSG_SEND_TEXT_FAIL:
                if (message.obj instanceof FeedbackMessage) {
                    de.greenrobot.event.EventBus.getDefault().post(new TypedValue(TypedValue.TEXT_SEND_FAILED, message.obj));
                }
                break;
            case FeedbackManager.MSG_SEND_IMAGE_OK:
                if (message.obj instanceof FeedbackMessage) {
                    de.greenrobot.event.EventBus.getDefault().post(new TypedValue(TypedValue.IMAGE_SENT, message.obj));
                }
                break;
            case FeedbackManager.MSG_SEND_IMAGE_FAIL:
                if (message.obj instanceof FeedbackMessage) {
                    de.greenrobot.event.EventBus.getDefault().post(new TypedValue(TypedValue.IMAGE_SEND_FAILED, message.obj));
                }
                break;
            case FeedbackManager.MSG_LOAD_LIST:
                // A load that failed posts null, so the screen stops its spinner and says so.
                if (message.obj == null || message.obj instanceof List) {
                    de.greenrobot.event.EventBus.getDefault().post(new TypedValue(TypedValue.MESSAGES_LOADED, message.obj));
                }
                break;
            default:
                handleSuccessful = false;
        }
        return handleSuccessful;
    }
}
