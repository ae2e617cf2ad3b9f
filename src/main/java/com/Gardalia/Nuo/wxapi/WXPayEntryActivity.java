/*
 * Receives the WeChat payment result for a request sent by TrillingPayCenter.WeChatPayReq.
 * onCreate and onNewIntent hand the intent to handleIntent, which calls onResp. onResp logs the
 * outcome and forwards the error code as a string to the Unity object and method named in the
 * static GameObjectName and CallBackFuncName, then closes the activity. Those two fields are
 * shared state that TrillingPayCenter sets before each request.
 */
package com.Gardalia.Nuo.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * These are static, so they hold only values set in this process. If the process restarts
     * before the result arrives, they are null.
     */
    public static String GameObjectName;
    public static String CallBackFuncName;
    private static final String TAG = "WXPayEntryActivity";

    public static String wxAPPID = "YOUR_WECHAT_APP_ID";    //你的APPID
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, wxAPPID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.i("Unity", "onPayFinish, errCode = " + resp.errCode);

        // Logs for any code other than success or cancel, whatever the response type.
        if(resp.errCode != BaseResp.ErrCode.ERR_OK && resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL)
        {
            Log.i("Unity", "微信支付失败, errCode：" + resp.errCode);
        }

        // The per-case log runs only for pay responses. The Unity message below goes out for every
        // response type.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if(resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Log.i("Unity", "微信支付成功");
            } else if(resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Log.i("Unity", "用户取消支付");
            } else {
                Log.i("Unity", "支付失败，其他异常情形");
            }

        }

        // 将微信支付结果码反馈给 Unity 端，供回调使用
        Log.i("Unity", GameObjectName + "," + CallBackFuncName);
        // errCode is sent as decimal text. For example, ERR_OK becomes "0" and ERR_USER_CANCEL
        // becomes "-2".
        UnityPlayer.UnitySendMessage(GameObjectName, CallBackFuncName, String.valueOf(resp.errCode));
        finish();
    }

    public static void showText(String log) {
        Log.d(TAG,log);
    }

    private void showToast(Context context, String txt) {
        Toast.makeText(context, txt, Toast.LENGTH_SHORT).show();
        Log.d(TAG,txt);
    }
}
