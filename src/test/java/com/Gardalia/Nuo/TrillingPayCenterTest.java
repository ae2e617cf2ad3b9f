/*
 * Exercises TrillingPayCenter's WeChat and Alipay calls and reads their effects from ShadowLog:
 * tag Unity holds the plug-in's own messages, and tag UnityPlayer holds what reaches the game
 * through UnitySendMessage. Tests that need WeChat call WeChatStandIn.install first, so the SDK
 * finds a signed com.tencent.mm package. Without it, registration fails. The logs and
 * awaitGameMessages helpers are shared with the other test classes.
 */
package com.Gardalia.Nuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.Gardalia.Nuo.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TrillingPayCenterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * JUnit makes a new test instance per test method, so each test starts with an unregistered
     * center.
     */
    private final TrillingPayCenter center = new TrillingPayCenter();

    /**
     * Returns the messages logged under tag, in logging order; Robolectric clears ShadowLog
     * between tests, so only this test's entries appear.
     */
    public static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /** Waits up to 30 s for a worker thread's UnitySendMessage, until the game has received count. */
    public static List<String> awaitGameMessages(int count) throws InterruptedException {
        // Polls every 100 ms for at most 300 rounds (300 × 100 ms = 30 s). On timeout it returns
        // what has arrived, so the caller's check fails rather than hangs.
        for (int i = 0; i < 300 && logs("UnityPlayer").size() < count; i++) {
            Thread.sleep(100);
        }
        return logs("UnityPlayer");
    }

    @Test
    public void wechatInitRegistersTheAppWithWeChatOnce() throws Exception {
        WeChatStandIn.install(app);
        center.WechatInit("wx_app", app);
        // The second call only logs that the SDK is already set up, and the last broadcast still
        // carries wx_app, so the first app id stays registered.
        center.WechatInit("wx_other", app);
        assertEquals(List.of("微信SDK注册成功", "微信SDK已初始化"), logs("Unity"));
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        assertTrue(broadcasts.get(broadcasts.size() - 1).getStringExtra("_mmessage_content").endsWith("appid=wx_app"));
    }

    @Test
    public void wechatInitWithoutWeChatFailsAndTriesAgain() {
        center.WechatInit("wx_app", app);
        center.WechatInit("wx_app", app);
        // Both calls log the failure, so a failed init leaves the center free to try again.
        assertEquals(List.of("微信SDK注册失败，检查APP_ID是否正确", "微信SDK注册失败，检查APP_ID是否正确"), logs("Unity"));
    }

    @Test
    public void isWechatInstalledIsFalseBeforeSetUpThenTheSdksAnswer() throws Exception {
        WeChatStandIn.install(app);
        // Installing WeChat is not enough; the answer stays false until WechatInit has run.
        assertFalse(center.IsWechatInstalled());
        center.WechatInit("wx_app", app);
        assertTrue(center.IsWechatInstalled());
    }

    @Test
    public void weChatPayReqSendsTheOrderToWeChatsPayScreen() throws Exception {
        WeChatStandIn.install(app);
        // Besides starting WeChat's pay screen, the call stores the game object and callback names
        // in WXPayEntryActivity's static fields for the later result.
        center.WeChatPayReq(app, "wx_app", "1900000109", "wx201410272009395522657a690389285100",
                "Sign=WXPay", "5K8264ILTKCH16CQ", "1412000000", "C380BEC2BFD727A4B6845133519F3AD6", "Shop", "OnWeChatPay");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(WeChatStandIn.PACKAGE, started.getComponent().getPackageName());
        assertEquals("wx201410272009395522657a690389285100", started.getStringExtra("_wxapi_payreq_prepayid"));
        assertEquals("Shop", WXPayEntryActivity.GameObjectName);
        assertEquals("OnWeChatPay", WXPayEntryActivity.CallBackFuncName);
    }

    @Test
    public void weChatPayReqWithAnEmptyFieldIsRefusedBySdk() throws Exception {
        WeChatStandIn.install(app);
        // An empty prepay id makes the SDK refuse the request: no activity starts and the plug-in
        // logs its send failure.
        center.WeChatPayReq(app, "wx_app", "1900000109", "", "Sign=WXPay", "5K8264ILTKCH16CQ", "1412000000", "sign", "Shop", "OnWeChatPay");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(logs("Unity").contains("微信支付请求发送失败，请检查参数"));
    }

    @Test
    public void aliPayHandsThePayTasksResultToTheGame() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        center.AliPay("app_id=2021000000000000&biz_content=%7B%7D&sign=x", activity, "2021000000000000", "pubkey");
        // The result arrives from a worker thread on the fixed target
        // PayReceiveMessage.ALiPayResult. The pattern checks only for resultStatus={digits}, since
        // the status comes from PayTask at run time.
        assertTrue(awaitGameMessages(1).get(0).matches("UnitySendMessage\\(PayReceiveMessage, ALiPayResult, resultStatus=\\{\\d+}.*"));
    }

    @Test
    public void isAppAvilibleTellsAnInstalledPackage() throws Exception {
        WeChatStandIn.install(app);
        assertTrue(TrillingPayCenter.isAppAvilible(app, WeChatStandIn.PACKAGE));
        assertFalse(TrillingPayCenter.isAppAvilible(app, "com.example.absent"));
    }
}
