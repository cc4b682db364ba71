/*
 * Saves, pages and counts the comments attached to a moment through synchronous LeanCloud calls,
 * printing errors instead of throwing them.
 */
package com.lorvovel.fishing.leancloud.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.lorvovel.fishing.leancloud.model.Comment;
import com.lorvovel.fishing.leancloud.model.Moment;

import java.util.List;

public class CommentRepo {

    /**
     * True only when a non-null comment saved without an exception.
     */
    public boolean saveComment(Comment comment) {
        if (comment != null) {
            try {
                comment.save();
                return true;
            } catch (AVException ae) {
                ae.printStackTrace();
            }
        }

        return false;
    }

    public List<Comment> findComments(Moment moment, int index, int pageSize) {
        AVQuery<Comment> query = AVQuery.getQuery(Comment.class);
        query.whereEqualTo("moment", moment);
        query.limit(pageSize);
        // The page index is zero-based: index 2 with pageSize 10 skips 20 records and returns the
        // 21st to 30th, oldest first by createdAt.
        query.skip(index * pageSize);
        query.order("createdAt");

        query.include("user");
        // Pulls in the referenced comment and that comment's user in the same request, so callers
        // can read them without extra fetches.
        query.include("comment");
        query.include("comment.user");

        try {
            List<Comment> comments = query.find();
            // An empty page is reported as null, the same value a failed query gives.
            if (comments != null && comments.size() > 0) {
                return comments;
            }
        } catch (AVException ae) {
            ae.printStackTrace();
        }

        return null;
    }

    public int countComments(Moment moment) {
        AVQuery<Comment> query = AVQuery.getQuery(Comment.class);
        query.whereEqualTo("moment", moment);

        try {
            return query.count();
        } catch (AVException ae) {
            ae.printStackTrace();
            // A failure yields 0, which callers cannot tell apart from a moment with no comments.
            return 0;
        }
    }

}
