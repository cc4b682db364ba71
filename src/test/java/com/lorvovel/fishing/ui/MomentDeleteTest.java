/*
 * Checks that the delete control on a moment's details screen shows only to the moment's author.
 * It also checks that deleting asks for confirmation, reports with a toast, closes the screen and
 * leaves the author with no moments. Each new fixture user becomes the current user, so the order
 * of sign-ups and the login decides whose view is being tested.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.avos.avoscloud.AVUser;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Moment;
import com.lorvovel.fishing.leancloud.query.MomentRepo;
import com.lorvovel.fishing.ui.login.Wait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MomentDeleteTest {

    @Test
    public void onlyTheAuthorDeletesAfterConfirming() throws Exception {
        AVUser author = MomentFixtures.user("Angler Li");
        Moment moment = MomentFixtures.moment(author, 1, true);
        // Signing up a second user makes them current, so the first screen is seen by someone
        // other than the author.
        MomentFixtures.user("Angler Wu");
        MomentDetailsActivity_ other = Robolectric.buildActivity(MomentDetailsActivity_.class,
                MomentFixtures.open(MomentDetailsActivity_.class, moment)).setup().get();
        assertEquals(View.GONE, other.findViewById(R.id.layoutDelete).getVisibility());

        // "secret1" is the password MomentFixtures.user gives by default, and the author logs in
        // with their phone number.
        AVUser.loginByMobilePhoneNumber(author.getMobilePhoneNumber(), "secret1");
        MomentDetailsActivity_ activity = Robolectric.buildActivity(MomentDetailsActivity_.class,
                MomentFixtures.open(MomentDetailsActivity_.class, moment)).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutDelete).getVisibility());

        activity.findViewById(R.id.layoutDelete).performClick();
        MaterialDialog confirm = Wait.until(() -> (MaterialDialog) ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.are_you_sure_delete), confirm.getContentView().getText().toString());
        // Clearing earlier toasts means the wait below can only see the toast the deletion raises.
        ShadowToast.reset();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals(activity.getString(R.string.delete_moment_finish), Wait.until(ShadowToast::getTextOfLatestToast));
        Wait.until(activity::isFinishing);
        // The author's moments come back empty, so the deletion reached the stored data.
        assertTrue(new MomentRepo().findMomentsByUser(author, 0, 10).isEmpty());
    }
}
