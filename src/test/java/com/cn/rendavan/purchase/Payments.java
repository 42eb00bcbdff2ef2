package com.cn.rendavan.purchase;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.cn.rendavan.start.Host;
import com.cn.rendavan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

/** What the payment hosts do in the purchase tests: WeChat on the device, and its answer to a payment. */
final class Payments {

    private Payments() {
    }

    /** The device has WeChat, with its launcher (the order screens ask for its package before they send a payment; advisor pages open it). */
    static void weChatInstalled() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("0a")};
        shadowOf(Host.app().getPackageManager()).installPackage(info);
        android.content.ComponentName launcher = new android.content.ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(Host.app().getPackageManager()).addActivityIfNotPresent(launcher);
        android.content.IntentFilter main = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        main.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        shadowOf(Host.app().getPackageManager()).addIntentFilterForActivity(launcher, main);
    }

    /** WeChat answers the app's payment request, as it does, through the served SDK's channel to WXPayEntryActivity. */
    static WXPayEntryActivity weChatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = Host.app().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp?appid=" + com.cn.rendavan.RendaVanApplication.WX_APP_ID;
        args.bundle = bundle;
        MMessageActV2.send(Host.app(), args);
        WXPayEntryActivity entry = Host.follow(WXPayEntryActivity.class);
        Host.idle();
        return entry;
    }
}
