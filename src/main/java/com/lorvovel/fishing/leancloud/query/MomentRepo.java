/*
 * Manages moments on LeanCloud: saves and deletes single moments, pages moments overall, by
 * category or by user, and lists and counts featured ones. The list queries filter on server equal
 * to 1, and most also on state and a type constant; they fetch each moment's user, that user's
 * avatar and sizedImage in the same query. Calls are synchronous and print errors instead of
 * throwing them, returning null, 0, false or nothing.
 */
package com.lorvovel.fishing.leancloud.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.Moment;

import java.util.List;

public class MomentRepo {

    /**
     * True only when a non-null moment saved without an exception.
     */
    public boolean saveMoment(Moment moment) {
        if (moment != null) {
            try {
                moment.save();
                return true;
            } catch (AVException ae) {
                ae.printStackTrace();
            }
        }

        return false;
    }

    public void deleteMoment(Moment moment) {
        if (moment != null) {
            try {
                moment.delete();
            } catch (AVException ae) {
                // A failed delete is only printed; the caller cannot tell it from success.
                ae.printStackTrace();
            }
        }
    }

    public List<Moment> findMomentsByCategory(FishCategory category, int index, int pageSize) {
        // A null category returns null before any query, the same value a failed query gives.
        if (category == null)
            return null;

        AVQuery<Moment> query = AVQuery.getQuery(Moment.class);
        query.whereEqualTo("fishCategory", category);
        query.whereEqualTo("server", 1);
        query.whereEqualTo("state", 1);
        query.whereEqualTo("type", Moment.TYPE_MOMENT);
        // Zero-based paging: index 1 with pageSize 20 skips 20 and returns moments 21 to 40.
        query.skip(index * pageSize);
        query.limit(pageSize);

        // Sorted by the length field, largest first, rather than by date as in findMoments.
        query.orderByDescending("length");

        query.include("user");
        query.include("user.avatar");
        query.include("sizedImage");

        try {
            List<Moment> moments = query.find();
            // An empty page comes back as an empty list, not null, unlike
            // CommentRepo.findComments.
            if (moments != null) {
                return moments;
            }
        } catch (AVException ae) {
            ae.printStackTrace();
        }

        return null;
    }

    public List<Moment> findMoments(int index, int pageSize) {
        AVQuery<Moment> query = AVQuery.getQuery(Moment.class);
        query.whereEqualTo("server", 1);
        query.whereEqualTo("state", 1);
        query.whereEqualTo("type", Moment.TYPE_MOMENT);
        query.skip(index * pageSize);
        query.limit(pageSize);

        query.orderByDescending("createdAt");

        query.include("user");
        query.include("user.avatar");
        query.include("sizedImage");

        try {
            List<Moment> moments = query.find();
            if (moments != null) {
                return moments;
            }
        } catch (AVException ae) {
            ae.printStackTrace();
        }

        return null;
    }

    public List<Moment> findFeaturedMoments() {
        AVQuery<Moment> query = AVQuery.getQuery(Moment.class);
        query.whereEqualTo("server", 1);
        query.whereEqualTo("state", 1);
        // TYPE_ACTIVITY selects the featured entries; no skip or limit is set here, so the whole
        // matching set is requested in one call.
        query.whereEqualTo("type", Moment.TYPE_ACTIVITY);

        query.orderByDescending("order");

        query.include("user");
        query.include("user.avatar");
        query.include("sizedImage");

        try {
            List<Moment> moments = query.find();
            if (moments != null) {
                return moments;
            }
        } catch (AVException ae) {
            ae.printStackTrace();
        }

        return null;
    }

    public int countFeaturedMoments() {
        AVQuery<Moment> query = AVQuery.getQuery(Moment.class);
        query.whereEqualTo("server", 1);
        query.whereEqualTo("state", 1);
        // Uses the same three filters as findFeaturedMoments, so it counts the same set of records
        // that method lists.
        query.whereEqualTo("type", Moment.TYPE_ACTIVITY);

        try {
            return query.count();
        } catch (AVException ae) {
            ae.printStackTrace();
            return 0;
        }
    }

    public List<Moment> findMomentsByUser(AVUser user, int index, int pageSize) {
        AVQuery<Moment> query = AVQuery.getQuery(Moment.class);
        // Filters only on user and server, not state or type, so this returns the user's moments
        // of every state and type.
        query.whereEqualTo("user", user);
        query.whereEqualTo("server", 1);
        query.skip(index * pageSize);
        query.limit(pageSize);

        query.include("user");
        query.include("user.avatar");
        query.include("sizedImage");

        query.orderByDescending("createdAt");

        List<Moment> userMoments = null;
        try {
            userMoments = query.find();
        } catch (AVException ae) {
            ae.printStackTrace();
        }

        // Null when the query throws; otherwise whatever find returned.
        return userMoments;
    }

    public int countMomentsByUser(AVUser user) {
        AVQuery<Moment> query = AVQuery.getQuery(Moment.class);
        query.whereEqualTo("user", user);
        // Same two filters as findMomentsByUser, so the total covers every state and type.
        query.whereEqualTo("server", 1);
        try {
            return query.count();
        } catch (AVException ae) {
            ae.printStackTrace();

            return 0;
        }
    }

}
