/*
 * A single instance, created on first call, saves feedback records to LeanCloud, ignoring null
 * input and printing any save error instead of passing it on.
 */
package com.lorvovel.fishing.leancloud.query;

import com.avos.avoscloud.AVException;
import com.lorvovel.fishing.leancloud.model.Feedback;

public class FeedbackRepo {

    private static FeedbackRepo instance;

    public static FeedbackRepo getInstance() {
        if (instance == null) {
            instance = new FeedbackRepo();
        }

        return instance;
    }

    public void saveFeedback(Feedback feedback) {
        if (feedback != null) {
            try {
                feedback.save();
            } catch (AVException ae) {
                ae.printStackTrace();
            }
        }
    }
}
