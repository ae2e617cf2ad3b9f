/*
 * Builds WXEntryActivity from the Intents that WeChatStandIn makes as WeChat would. It checks that
 * the screen handles a show-message request and a sign-in answer, then finishes.
 */
package com.Gardalia.Nuo.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.Gardalia.Nuo.WeChatStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private WXEntryActivity screenFor(Intent fromWeChat) {
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
    }

    @Test
    public void aShowMessageRequestIsHandledAndTheScreenFinishes() {
        assertTrue(screenFor(WeChatStandIn.showMessage(app, "Open the shop", "level=3")).isFinishing());
    }

    @Test
    public void aResponseIsToastedWithItsCodeAndTypeAndTheScreenFinishes() {
        assertTrue(screenFor(WeChatStandIn.authResult(app, -4, "auth_code")).isFinishing());
        // The toast shows the answer's errCode (-4 here) and its type, which is 1 for a sign-in
        // answer.
        assertEquals("errCode=-4, type=1", ShadowToast.getTextOfLatestToast());
    }
}
