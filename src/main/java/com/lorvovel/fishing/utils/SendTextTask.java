/*
 * Runs on a worker thread started by sendMessage. It saves the copyForSending version of a text
 * message through FeedbackMessageRepo and reports MSG_SEND_TEXT_OK or MSG_SEND_TEXT_FAIL to
 * FeedbackManager's handler.
 */
package com.lorvovel.fishing.utils;

import android.os.Message;

import com.lorvovel.fishing.leancloud.model.FeedbackMessage;
import com.lorvovel.fishing.leancloud.query.FeedbackMessageRepo;

class SendTextTask implements Runnable {

    final FeedbackManager outer;
    final FeedbackMessage feedbackMessage;

    SendTextTask(FeedbackManager outer, FeedbackMessage feedbackMessage) {
        this.outer = outer;
        this.feedbackMessage = feedbackMessage;
    }

    @Override
    public void run() {
        FeedbackMessageRepo feedbackMessageRepo = new FeedbackMessageRepo();
        // A null copy, for example when no user is logged in, still goes to saveFeedbackMessage,
        // and that call's boolean alone sets the code.
        boolean success = feedbackMessageRepo.saveFeedbackMessage(outer.copyForSending(feedbackMessage));
        Message message = new Message();
        message.what = success? FeedbackManager.MSG_SEND_TEXT_OK : FeedbackManager.MSG_SEND_TEXT_FAIL;
        // The caller's own message object is posted back, not the converted copy.
        message.obj = feedbackMessage;
        outer.handler.sendMessage(message);
    }
}
