/*
 * Bridges a Unity game to the WeChat and Alipay payment SDKs. WechatInit registers one IWXAPI held
 * in this instance. WeChatPayReq initializes it on demand, stores the Unity callback target in
 * WXPayEntryActivity's static fields and sends a filled PayReq, whose result later reaches
 * WXPayEntryActivity. AliPay runs a PayTask on a new thread and pushes the raw result to a fixed
 * Unity object.
 */
package com.Gardalia.Nuo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.Gardalia.Nuo.wxapi.WXPayEntryActivity;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class TrillingPayCenter {

    public TrillingPayCenter() {
    }

    //IWXAPI是第三方app和微信通信的openapi接口
    public static String APP_ID = "YOUR_WECHAT_APP_ID";//appid
    /**
     * One PayReq is reused for every order, and each WeChatPayReq call overwrites the seven fields
     * it sets before sending.
     */
    private PayReq req = new PayReq();
    /**
     * Null means either not yet initialized or registration failed. IsWechatInstalled and
     * WeChatPayReq both test it before use.
     */
    private IWXAPI wxAPI = null;
    // 微信SDK初始化方法
        public void WechatInit(String APP_ID, Context context){
            // Only the first successful call creates the API. Later calls keep it even if they
            // pass a different APP_ID.
            if(wxAPI == null){
                wxAPI = WXAPIFactory.createWXAPI(context,APP_ID); //创建微信支付api
                // If registration fails, wxAPI goes back to null, so callers see the failure and
                // the next call tries again.
                if(!wxAPI.registerApp(APP_ID)){
                    Log.e("Unity","微信SDK注册失败，检查APP_ID是否正确");
                    wxAPI = null;
                    return;
                }else{
                    Log.i("Unity","微信SDK注册成功");
                }
            }else{
                Log.i("Unity","微信SDK已初始化");
            }
        }

    // 检查微信是否已安装（判断当前设备是否安装了微信客户端）
    public  boolean IsWechatInstalled() {
        // Returns false both when WeChat is missing and when WechatInit has not succeeded, so
        // callers cannot tell these cases apart.
        if (wxAPI != null) {
            return wxAPI.isWXAppInstalled(); // 判断是否安装
        }
        return false; // wxAPI未初始化
    }

    // 发起微信支付请求
        public void WeChatPayReq(Context context,String APP_ID, String PARTNER_ID, String PREPAY_ID, String PACKAGE, String NONCE_STR, String TIME_STAMP, String SIGN, String gameObjectName, String callBackFuncName) {
            // 如果 wxAPI 未初始化，尝试初始化
            if (wxAPI == null) {
                Log.w("Unity", "wxAPI 未初始化，正在初始化...");
                WechatInit(APP_ID, context);
            }

            // 再次检查 wxAPI 是否成功初始化
            if (wxAPI == null) {
                Log.e("Unity", "微信SDK初始化失败，无法发起支付请求");
                return;
            }
            // These are set before sending because WXPayEntryActivity reads these static fields
            // when the result comes back. A newer request replaces the target of any earlier one.
            WXPayEntryActivity.GameObjectName = gameObjectName;
            WXPayEntryActivity.CallBackFuncName = callBackFuncName;

            // 设置支付请求参数
            req.appId = APP_ID;          // 微信支付开放平台申请的应用 appid
            req.partnerId = PARTNER_ID;  // 微信支付分配的商户号
            req.prepayId = PREPAY_ID;    // 预支付交易会话 ID
            req.packageValue = PACKAGE;
            req.nonceStr = NONCE_STR;    // 随机字符串
            req.timeStamp = TIME_STAMP;  // 时间戳
            req.sign = SIGN;             // 签名

            // 发送支付请求
            if (wxAPI.sendReq(req)) {
                Log.i("Unity", "微信支付请求已发送");
            } else {
                Log.e("Unity", "微信支付请求发送失败，请检查参数");
            }
        }

    // ========================= 支付宝支付功能 =========================

    public void AliPay(final String orderInfo, final Context context, String aliAppID, String aliPayPubKey){

        Log.i("Unity", " >>> enter alipay native");

        // PayTask.pay blocks until the Alipay flow ends, so it runs on its own thread rather than
        // the caller's.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // context must be an Activity. Otherwise the cast throws on the worker thread and
                // no result reaches Unity.
                PayTask alipay = new PayTask((Activity) context);
                String result = alipay.pay(orderInfo, true);
                Log.i("Unity", "onALIPayFinish, result = " + result);

                // The Alipay result is sent unparsed to a fixed object and method, unlike the
                // WeChat path, whose target comes from the caller.
                UnityPlayer.UnitySendMessage("PayReceiveMessage", "ALiPayResult", result);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    public static boolean isAppAvilible(Context context, String appName) {
        Log.i("Unity", "isAppAvilible, appName = " + appName);

        try {
            context.getPackageManager().getPackageInfo(appName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
