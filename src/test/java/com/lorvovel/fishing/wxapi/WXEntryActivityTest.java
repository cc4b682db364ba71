/*
 * Feeds share responses straight into WXEntryActivity.onResp and checks that each error code maps
 * to its toast (0 shared, -2 cancelled, -3 failed) and that the activity finishes itself every
 * time.
 */
package com.lorvovel.fishing.wxapi;

import android.os.Looper;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private String respond(int errCode) {
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        activity.onResp(resp);
        // Idling runs whatever onResp posted to the main looper, so the toast and the finish are
        // in place before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void shareResponseShowsItsOutcomeAndCloses() {
        assertEquals("Shared", respond(0));
        assertEquals("Sharing cancelled", respond(-2));
        assertEquals("Sharing failed", respond(-3));
    }
}
