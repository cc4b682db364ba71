/*
 * Walks the app screen by screen under Robolectric, starting from the launcher intent. Each
 * activity is built, set up and made visible, then the main looper is idled until the activity
 * finishes or the wait runs out. After that its visible texts are printed and its decor view is
 * drawn to a PNG. The next screen is the next activity the shadow saw started, skipping intents
 * with no component. When nothing was started, pressLastPage pages a ViewPager to its end and
 * clicks the button there to get one. The walk stops when there is no intent or after eight
 * screens; find is also used by other tests.
 */
package com.lorvovel.fishing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app from the manifest's launcher, follows each screen it opens,
 * prints each screen's activity and visible texts and saves a PNG of each under target/screens. Not part
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Null when the manifest has no launcher activity; the loop then never runs and no screen
        // is saved.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        new File("target/screens").mkdirs();
        // The cap of eight screens ends the walk even if screens keep starting each other in a
        // circle.
        for (int screen = 1; intent != null && screen <= 8; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            // At most 40 rounds, each a real 50 ms sleep plus 100 ms of looper time: about 2 s of
            // wall time and 4 s of looper time. The sleep gives background threads time to post to
            // the main looper. The loop stops early once the activity finishes, for example when
            // it forwards at once to another screen.
            for (int i = 0; i < 40 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View root = activity.getWindow().getDecorView();
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            System.out.println("Screen " + screen + ": " + type.getName() + texts);
            // Bitmap.createBitmap rejects a zero width or height, so an unmeasured root still gets
            // a 1 by 1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Files are named by screen number and simple class name, so a screen visited twice
            // still gets two files.
            try (FileOutputStream out = new FileOutputStream("target/screens/" + screen + "-" + type.getSimpleName() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Takes the oldest started intent this activity's shadow has not yet handed out.
            intent = shadowOf(activity).getNextStartedActivity();
            // System requests with no screen of the app's (the permission request) are passed over.
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent == null) {
                // Only a screen that started nothing gets its pager pressed; a null result from
                // that ends the walk.
                intent = pressLastPage(activity);
            }
        }
    }

    /** A screen that waits for the user (the guide): turns its pager to the last page and presses the button shown there. */
    private static Intent pressLastPage(Activity activity) {
        // The first ViewPager in depth-first order; a screen without one, or with an empty
        // adapter, ends the walk.
        ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0) {
            return null;
        }
        // Jumping without smooth scrolling, then idling, lets the last page be laid out before its
        // button is looked up.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Each child the pager holds is searched, and the first Button that is visible through all
        // its ancestors is clicked.
        for (int i = 0; i < pager.getChildCount(); i++) {
            Button button = find(pager.getChildAt(i), Button.class);
            if (button != null && button.isShown()) {
                System.out.println("  (presses \"" + button.getText() + "\" on the last page)");
                button.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        return null;
    }

    /**
     * Depth-first, pre-order search: the view itself is returned if it matches, otherwise the
     * first match among its descendants, or null.
     */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Skips a whole subtree whose root is INVISIBLE or GONE, and skips empty texts; each other
     * text goes on its own line, indented two spaces.
     */
    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
