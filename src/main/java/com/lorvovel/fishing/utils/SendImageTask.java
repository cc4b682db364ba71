package com.lorvovel.fishing.utils;

import android.os.Message;

import com.lorvovel.fishing.leancloud.model.FeedbackMessage;
import com.lorvovel.fishing.leancloud.query.FeedbackMessageRepo;

class SendImageTask implements Runnable {

    final FeedbackManager outer;
    final FeedbackMessage feedbackMessage;

    SendImageTask(FeedbackManager outer, FeedbackMessage feedbackMessage) {
        this.outer = outer;
        this.feedbackMessage = feedbackMessage;
    }

    @Override
    public void run() {
        FeedbackMessageRepo feedbackMessageRepo = new FeedbackMessageRepo();
        // The copy is what gets saved, but the original message is reported back so listeners can
        // match it to what they sent.
        boolean success = feedbackMessageRepo.saveFeedbackMessage(outer.copyForSending(feedbackMessage));
        Message message = new Message();
        // 10003 and 10004 are FeedbackManager's MSG_SEND_IMAGE_OK and MSG_SEND_IMAGE_FAIL.
        message.what = success? 10003 : 10004;
        message.obj = feedbackMessage;
        outer.handler.sendMessage(message);
    }
}
