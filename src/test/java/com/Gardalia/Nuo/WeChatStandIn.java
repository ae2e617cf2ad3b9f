/*
 * Stands in for the WeChat app, which is not here. It installs a com.tencent.mm package that passes the
 * real SDK's checks, and builds the Intents with which WeChat starts the app's wxapi screens by name.
 * As a billing stand-in its pay answer is unpaid (cancel, errCode -2); only a test's own call to
 * paid() makes it 0.
 */
package com.Gardalia.Nuo;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;

public class WeChatStandIn {
    public static final String PACKAGE = "com.tencent.mm";
    private int payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL;

    /** Installs com.tencent.mm with WeChat's signature and the name of its pay screen. */
    public static void install(Context context) throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.signatures = new Signature[] {new Signature((String) signature.get(null))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet_index.ui.OrderHandlerUI");
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** Only a test calls this: the payments after it succeed. */
    public void paid() {
        payErrCode = BaseResp.ErrCode.ERR_OK;
    }

    /** The pay result, sent to the app's wxapi.WXPayEntryActivity. */
    public Intent payResult(Context context) {
        PayResp resp = new PayResp();
        resp.errCode = payErrCode;
        Bundle payload = new Bundle();
        resp.toBundle(payload);
        return toApp(context, "WXPayEntryActivity", payload);
    }

    /** A show-message request for an app message, sent to wxapi.WXEntryActivity. */
    public static Intent showMessage(Context context, String description, String extInfo) {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(new WXAppExtendObject(extInfo, (String) null));
        req.message.description = description;
        Bundle payload = new Bundle();
        req.toBundle(payload);
        return toApp(context, "WXEntryActivity", payload);
    }

    /** The answer to a sign-in (auth) request, sent to wxapi.WXEntryActivity. */
    public static Intent authResult(Context context, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle payload = new Bundle();
        resp.toBundle(payload);
        return toApp(context, "WXEntryActivity", payload);
    }

    private static Intent toApp(Context context, String screen, Bundle payload) {
        String app = context.getPackageName();
        String content = "weixin://sendresp?appid=" + app;
        return new Intent().setComponent(new ComponentName(app, app + ".wxapi." + screen)).putExtras(payload)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, PACKAGE)
                .putExtra(ConstantsAPI.CONTENT, content)
                // The SDK's own checksum of a message, which WeChat computes the same way.
                .putExtra(ConstantsAPI.CHECK_SUM, b.a(content, Build.SDK_INT, PACKAGE));
    }
}
