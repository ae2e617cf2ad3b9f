/*
 * Receives the callbacks the WeChat SDK delivers by starting this activity. onCreate and
 * onNewIntent both pass the intent to handleIntent, which calls onReq or onResp on this object.
 * onReq acts on two request types from WeChat and then closes. onResp toasts the error code and
 * type, adds a second toast with fields for a few response types, then closes. No screen is kept,
 * because both callbacks end in finish.
 */
package com.Gardalia.Nuo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	private static String TAG = "MicroMsg.WXEntryActivity";
	/**
	 * Read in onCreate, so it must hold the app id before WeChat starts this activity.
	 */
	public static String wxAPPID = "YOUR_WECHAT_APP_ID";
	private IWXAPI api;
	private MyHandler handler;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The false argument turns off signature checking for this IWXAPI instance.
		api = WXAPIFactory.createWXAPI(this, wxAPPID, false);
		handler = new MyHandler(this);

        // Exceptions from handleIntent are printed and swallowed, so a bad intent does not crash
        // creation.
        try {
            Intent intent = getIntent();
			api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    @Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning the newest intent when the activity is reused instead of
		// recreated.
		setIntent(intent); 
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Only these two request types get handling. Any other type goes straight to finish below.
		switch (req.getType()) {
		case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
			goToGetMsg();		
			break;
		case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
			goToShowMsg((ShowMessageFromWX.Req) req);
			break;
		default:
			break;
		}
		WXEntryActivity.this.finish();
	}

	@Override
	public void onResp(BaseResp resp) {

        // This short toast shows for every response, before any type-specific one.
        int errCode = resp.errCode;  // 获取错误码
        // 显示错误码信息
        Toast.makeText(this, "errCode=" + errCode + ", type=" + resp.getType(), Toast.LENGTH_SHORT).show();

        // 判断是否为订阅消息类型（模板消息）
        if (resp.getType() == ConstantsAPI.COMMAND_SUBSCRIBE_MESSAGE) {
            // The cast relies on the type check above.
            SubscribeMessage.Resp subscribeMsgResp = (SubscribeMessage.Resp) resp;
            // 输出用户授权的 openId、模板 ID、scene、action、reserved
            String text = String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",subscribeMsgResp.openId, subscribeMsgResp.templateID, subscribeMsgResp.scene,subscribeMsgResp.action,subscribeMsgResp.reserved);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        // 判断是否为启动小程序回调
        if (resp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) resp;
            // 小程序回调带的数据
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s",launchMiniProgramResp.openId, launchMiniProgramResp.extMsg,launchMiniProgramResp.errStr);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        // 判断是否为打开业务页面回调
        if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_VIEW) {
            WXOpenBusinessView.Resp openBusinessViewResp = (WXOpenBusinessView.Resp) resp;
            // 返回 openId、extMsg、errStr、businessType
            String text = String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",openBusinessViewResp.openId, openBusinessViewResp.extMsg,openBusinessViewResp.errStr,openBusinessViewResp.businessType);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        // 判断是否为打开业务 WebView 页面回调
        if (resp.getType() == ConstantsAPI.COMMAND_OPEN_BUSINESS_WEBVIEW) {
            WXOpenBusinessWebview.Resp response = (WXOpenBusinessWebview.Resp) resp;
            // 返回 businessType、resultInfo、errCode
            String text = String.format("businessType=%d\nresultInfo=%s\nret=%d",response.businessType, response.resultInfo,response.errCode);
            Toast.makeText(this, text, Toast.LENGTH_LONG).show();
        }

        // 判断是否为登录授权回调
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp) resp).code;  // 获取授权回调的 code
        }

        // 最后关闭当前 Activity
        finish();
    }
	
	private void goToGetMsg() {
		finish();
	}
	
	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		WXMediaMessage wxMsg = showReq.message;		
		// Assumes the message carries a WXAppExtendObject. Any other media object makes this cast
		// throw ClassCastException.
		WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
		
		// Collects description, extInfo and filePath on separate lines.
		StringBuffer msg = new StringBuffer();
		msg.append("description: ");
		msg.append(wxMsg.description);
		msg.append("\n");
		msg.append("extInfo: ");
		msg.append(obj.extInfo);
		msg.append("\n");
		msg.append("filePath: ");
		msg.append(obj.filePath);

		finish();
	}

	/**
	 * Holds the activity only through a WeakReference, so a queued message does not keep a
	 * finished activity in memory.
	 */
	private static class MyHandler extends Handler{
		private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

		public MyHandler(WXEntryActivity wxEntryActivity) {
			wxEntryActivityWeakReference = new WeakReference<>(wxEntryActivity);
		}

		@Override
		public void handleMessage(Message msg) {
			int result = msg.what;
		}
	}
}
