/*
 * Checks that WXPayEntryActivity passes WeChat's pay answer to the game. Before each test, a pay
 * request for game object Shop and callback OnWeChatPay stores those names. The screen is then
 * built from WeChatStandIn's pay Intent, and the game should receive the errCode unless the
 * Intent's checksum is wrong.
 */
package com.Gardalia.Nuo.wxapi;

import static com.Gardalia.Nuo.TrillingPayCenterTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.Gardalia.Nuo.TrillingPayCenter;
import com.Gardalia.Nuo.WeChatStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is a new instance per test, so the answer is a cancel (-2) unless the test calls
     * paid().
     */
    private final WeChatStandIn wechat = new WeChatStandIn();

    @Before
    public void orderSentToWeChat() throws Exception {
        WeChatStandIn.install(app);
        // The request is what stores Shop and OnWeChatPay, the names that the result screen sends
        // to.
        new TrillingPayCenter().WeChatPayReq(app, "wx_app", "1900000109", "wx_prepay_1", "Sign=WXPay",
                "5K8264ILTKCH16CQ", "1412000000", "C380BEC2BFD727A4B6845133519F3AD6", "Shop", "OnWeChatPay");
    }

    private WXPayEntryActivity resultScreen() {
        return Robolectric.buildActivity(WXPayEntryActivity.class, wechat.payResult(app)).setup().get();
    }

    @Test
    public void anUnpaidResultReachesTheGameAndTheScreenFinishes() {
        assertTrue(resultScreen().isFinishing());
        // A cancel reaches the game as -2, and the screen also logs the user-cancel message under
        // Unity.
        assertEquals(List.of("UnitySendMessage(Shop, OnWeChatPay, -2)"), logs("UnityPlayer"));
        assertTrue(logs("Unity").contains("用户取消支付"));
    }

    @Test
    public void aPaidResultReachesTheGame() {
        wechat.paid();
        assertTrue(resultScreen().isFinishing());
        assertEquals(List.of("UnitySendMessage(Shop, OnWeChatPay, 0)"), logs("UnityPlayer"));
        assertTrue(logs("Unity").contains("微信支付成功"));
    }

    @Test
    public void aResultWithABadChecksumIsIgnored() {
        // Replaces the checksum with bytes that no longer match the content. The SDK then drops
        // the message, so the screen stays open and the game receives nothing.
        Intent forged = wechat.payResult(app).putExtra("_mmessage_checksum", "forged".getBytes());
        WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, forged).setup().get();
        assertFalse(screen.isFinishing());
        assertTrue(logs("UnityPlayer").isEmpty());
    }
}
