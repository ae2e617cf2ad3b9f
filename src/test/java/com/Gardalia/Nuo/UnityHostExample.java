/*
 * Runs the whole plug-in flow in one test, as the game's code would call it, printing each step
 * and every UnitySendMessage the game receives after it. It installs WeChatStandIn, registers, and
 * sends a WeChat pay request. It then builds the wxapi screens from WeChatStandIn's Intents and
 * ends with an Alipay call that answers from a worker thread. Nothing is asserted; the printed
 * output is the result.
 */
package com.Gardalia.Nuo;

import static com.Gardalia.Nuo.TrillingPayCenterTest.awaitGameMessages;
import static com.Gardalia.Nuo.TrillingPayCenterTest.logs;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.Gardalia.Nuo.wxapi.WXEntryActivity;
import com.Gardalia.Nuo.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the Unity game's part, as its C# code calls the plug-in, with the WeChat stand-in
 * answering. Run it with: mvn -B -q test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * Counts the UnityPlayer entries already printed, so each game message prints once.
     */
    private int received;

    /** Prints a step's result, then whatever the game received through UnitySendMessage since. */
    private void show(String step, Object result) {
        System.out.println(step + " -> " + result);
        // Prints from index received onward. With 2 printed and 3 logged, it prints entry 2 and
        // leaves received at 3.
        for (String message : logs("UnityPlayer").subList(received, logs("UnityPlayer").size())) {
            System.out.println("    game received: " + message);
            received++;
        }
    }

    @Test
    public void play() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        show("application", app.getClass().getName() + " in " + app.getPackageName());
        // A plain Activity takes the place of the Unity activity that the plug-in is handed.
        Activity unity = Robolectric.buildActivity(Activity.class).setup().get();
        WeChatStandIn.install(app);
        TrillingPayCenter center = new TrillingPayCenter();

        show("isAppAvilible(com.tencent.mm)", TrillingPayCenter.isAppAvilible(unity, WeChatStandIn.PACKAGE));
        show("isAppAvilible(com.example.absent)", TrillingPayCenter.isAppAvilible(unity, "com.example.absent"));
        center.WechatInit("wx_app", unity);
        // WechatInit returns nothing, so the last Unity log line shows its outcome.
        show("WechatInit", logs("Unity").get(logs("Unity").size() - 1));
        show("IsWechatInstalled", center.IsWechatInstalled());

        center.WeChatPayReq(unity, "wx_app", "1900000109", "wx201410272009395522657a690389285100", "Sign=WXPay",
                "5K8264ILTKCH16CQ", "1412000000", "C380BEC2BFD727A4B6845133519F3AD6", "Shop", "OnWeChatPay");
        Intent sent = shadowOf(app).getNextStartedActivity();
        show("WeChatPayReq started", sent.getComponent().getClassName() + " for " + sent.getStringExtra("_wxapi_payreq_prepayid"));
        // paid() is never called, so the pay answer is a cancel and the game receives -2 on
        // Shop.OnWeChatPay.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, new WeChatStandIn().payResult(app)).setup().get();
        show("WXPayEntryActivity finished", pay.isFinishing());

        WXEntryActivity message = Robolectric.buildActivity(WXEntryActivity.class,
                WeChatStandIn.showMessage(app, "Open the shop", "level=3")).setup().get();
        show("WXEntryActivity (show message) finished", message.isFinishing());
        WXEntryActivity auth = Robolectric.buildActivity(WXEntryActivity.class,
                WeChatStandIn.authResult(app, 0, "auth_code")).setup().get();
        show("WXEntryActivity (auth response) finished", auth.isFinishing() + ", toast: " + ShadowToast.getTextOfLatestToast());

        center.AliPay("app_id=2021000000000000&biz_content=%7B%22total_amount%22%3A%226.00%22%7D&sign=x",
                unity, "2021000000000000", "alipay_public_key");
        // Waits for one message beyond those printed, the Alipay result; show then prints it.
        awaitGameMessages(received + 1);
        show("AliPay", "worker thread done");
    }
}
