/*
 * Saves and pages the current user's feedback messages; reading needs a logged-in user, goes to
 * the network first with a one-week cache fallback, and re-sorts each page in memory with
 * FeedbackMessage.FeedbackComparator.
 */
package com.lorvovel.fishing.leancloud.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.Logger;
import com.lorvovel.fishing.leancloud.model.FeedbackMessage;
import com.lorvovel.fishing.utils.AppConstants;

import java.util.Collections;
import java.util.List;

public class FeedbackMessageRepo {

    public boolean saveFeedbackMessage(FeedbackMessage feedbackMessage) {
        if (feedbackMessage != null) {
            try {
                feedbackMessage.save();
                return true;
            } catch (AVException ae) {
                // Errors go to Logger.logError rather than a stack trace, and the method then
                // returns false.
                Logger.logError(ae);
            }
        }

        return false;
    }

    public List<FeedbackMessage> findFeedbackMessages(int index, int pageSize) {

        // Without a logged-in user the method returns null before building a query.
        if (AVUser.getCurrentUser() == null)
            return null;

        AVQuery<FeedbackMessage> query = AVQuery.getQuery(FeedbackMessage.class);
        // NETWORK_ELSE_CACHE tries the network first and falls back to cached results, which are
        // used only while younger than ONE_WEEK_MILLIS.
        query.setCachePolicy(AVQuery.CachePolicy.NETWORK_ELSE_CACHE);
        query.setMaxCacheAge(AppConstants.ONE_WEEK_MILLIS);
        query.include("image");
        query.limit(pageSize);
        query.skip(index * pageSize);
        query.orderByDescending("addedAt");
        query.whereEqualTo("user", AVUser.getCurrentUser());

        List<FeedbackMessage> feedbackMessages = null;
        try {
            // The server selects and pages by descending addedAt; the comparator then reorders
            // only within that page.
            feedbackMessages = sortFeedbackMessages(query.find());
        } catch (AVException ae) {
            Logger.logError(ae);
        }

        return feedbackMessages;

    }

    private List<FeedbackMessage> sortFeedbackMessages(List<FeedbackMessage> messages) {
        Collections.sort(messages, new FeedbackMessage.FeedbackComparator());
        return messages;
    }

}
