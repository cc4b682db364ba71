/*
 * Builds the data the feed and details tests need: users who sign up and become current, small
 * one-colour PNG files, and moments saved with or without a picture and a place. It also makes
 * intents that carry a moment under the "moment" extra and brings list rows into view. One static
 * counter keeps usernames, default phone numbers and file names distinct across calls.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVGeoPoint;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.Moment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Users and moments saved through the LeanCloud stand-in, the intents the feed opens screens with, and list rows. */
public final class MomentFixtures {

    /**
     * Shared by user and png, and raised by one on every call to either, so its values are not
     * reused within a run.
     */
    private static int count;

    private MomentFixtures() {
    }

    /** A new user, who becomes the current user. */
    public static AVUser user(String nickname) throws Exception {
        // The number is formed before the counter is raised. On the first call count is 0, giving
        // 13800001001 and then the username user1. A png call between two users skips a number.
        return user(nickname, "1380000" + (1001 + count), "secret1");
    }

    /** A new user with this nickname and phone (either may be null) and password, who becomes the current user. */
    public static AVUser user(String nickname, String phone, String password) throws Exception {
        count++;
        AVUser user = new AVUser();
        user.setUsername("user" + count);
        user.setMobilePhoneNumber(phone);
        user.setPassword(password);
        user.put("nickname", nickname);
        // signUp stores the user, and the tests rely on the new user then being the current one.
        user.signUp();
        return user;
    }

    static File png(int width, int height) throws Exception {
        count++;
        // The file goes in the app's cache folder and is named by the counter, for example
        // fish3.png.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fish" + count + ".png");
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static Moment moment(AVUser author, int type, boolean located) throws Exception {
        AVFile image = AVFile.withFile("fish.png", png(60, 100));
        // The image is saved first so the moment refers to a stored file.
        image.save();
        Moment moment = new Moment();
        moment.setUser(author);
        moment.setType(type);
        moment.setRelease(1);
        moment.setState(1);
        moment.setContent("A big carp");
        moment.setSizedImage(image);
        moment.setLink("http://example.com/event");
        // The details tests expect these counts: favour 3 and comment 2.
        moment.setFavourCount(3);
        moment.setCommentCount(2);
        // Without located, neither an address nor a location is set.
        if (located) {
            moment.setAddress("East Lake");
            moment.setLocation(new AVGeoPoint(30.55, 114.36));
        }
        moment.save();
        return moment;
    }

    /** A released, visible moment with no picture. */
    static Moment moment(int type, AVUser user, FishCategory category, double length, int order) throws Exception {
        Moment moment = new Moment();
        moment.setType(type);
        moment.setRelease(1);
        moment.setState(1);
        moment.setUser(user);
        moment.setFishCategory(category);
        // With no category the fish name is "fish"; otherwise it is the category's "name" field.
        moment.setFishName(category == null ? "fish" : category.getString("name"));
        moment.setLength(length);
        // The length is a double, so a length of 19 gives the content "catch 19.0".
        moment.setContent("catch " + length);
        // order is put as a raw field. The feed test gives featured moments order 5 or 0 through
        // it.
        moment.put("order", order);
        moment.save();
        return moment;
    }

    static Intent open(Class<?> screen, Moment moment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("moment", moment);
        return intent;
    }

    /** The row at position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idles 100 ms of looper time so the scroll's layout pass has run before the holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
