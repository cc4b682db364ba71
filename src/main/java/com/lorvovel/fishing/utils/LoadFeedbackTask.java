package com.lorvovel.fishing.utils;

import android.os.Message;

import com.lorvovel.fishing.leancloud.model.FeedbackMessage;
import com.lorvovel.fishing.leancloud.query.FeedbackMessageRepo;

import java.util.List;

class LoadFeedbackTask implements Runnable {

    final FeedbackManager outer;

    final int page;

    LoadFeedbackTask(FeedbackManager outer, int page) {
        this.outer = outer;
        this.page = page;
    }

    @Override
    public void run() {
        FeedbackMessageRepo feedbackMessageRepo = new FeedbackMessageRepo();
        // page is the skip value passed to loadMessages.
        List<FeedbackMessage> feedbackMessageList = feedbackMessageRepo.findFeedbackMessages(page, FeedbackManager.PAGE_SIZE);
        // A null list stays null here, and FeedbackHandlerCallback posts it as a failed load.
        feedbackMessageList = outer.toTypedMessages(feedbackMessageList);
        Message message = new Message();
        message.what = FeedbackManager.MSG_LOAD_LIST;
        message.obj = feedbackMessageList;
        outer.handler.sendMessage(message);
    }
}
