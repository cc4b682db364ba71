package com.lorvovel.fishing.ui;

import android.view.View;
import android.view.ViewGroup;

import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.Moment;

/** Test data in the LeanCloud stand-in's store, and a view lookup by type. */
final class Moments {

    private Moments() {
    }

    /** Signs up (and so signs in) a new user with the given nickname. */
    static AVUser user(String nickname) throws Exception {
        AVUser user = new AVUser();
        user.setUsername(nickname + System.nanoTime());
        user.setPassword("secret1");
        user.put("nickname", nickname);
        user.signUp();
        return user;
    }

    /** A released, visible moment. */
    static Moment moment(int type, AVUser user, FishCategory category, double length, int order) throws Exception {
        Moment moment = new Moment();
        moment.setType(type);
        moment.setRelease(1);
        moment.setState(1);
        moment.setUser(user);
        moment.setFishCategory(category);
        moment.setFishName(category == null ? "fish" : category.getString("name"));
        moment.setLength(length);
        moment.setContent("catch " + length);
        moment.put("order", order);
        moment.save();
        return moment;
    }

    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
