/*
 * Records favours and looks them up per user and moment on LeanCloud; failures are printed and
 * turned into null, 0 or a silent no-op.
 */
package com.lorvovel.fishing.leancloud.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.leancloud.model.Favour;
import com.lorvovel.fishing.leancloud.model.Moment;

import java.util.List;

public class FavourRepo {
    public void saveFavour(Favour favour) {
        if (favour != null) {
            try {
                // The error is only printed, so callers get no signal that the save failed.
                favour.save();
            } catch (AVException ae) {
                ae.printStackTrace();
            }
        }
    }

    public Favour findFavour(AVUser user, Moment moment) {
        // A null user or moment returns null before any query is built.
        if (user == null || moment == null) return null;

        AVQuery<Favour> query = AVQuery.getQuery(Favour.class);
        query.whereEqualTo("user", user);
        query.whereEqualTo("moment", moment);

        try {
            List<Favour> favours = query.find();

            // When several favours exist for the same pair, only the first match is returned.
            if (favours != null && favours.size() > 0)
                return favours.get(0);

        } catch (AVException ae) {
            ae.printStackTrace();
        }

        return null;
    }

    public int countFavours(Moment moment) {
        AVQuery<Favour> query = AVQuery.getQuery(Favour.class);
        query.whereEqualTo("moment", moment);
        // Counts only records whose favour flag is true, so stored records with false are left
        // out.
        query.whereEqualTo("favour", true);

        try {
            return query.count();
        } catch (AVException ae) {
            ae.printStackTrace();
            return 0;
        }
    }
}
