/*
 * Shares a web page to WeChat through a single IWXAPI that is created and registered once with the
 * app id. getInstance lazily builds the one instance under the class lock and keeps only the
 * application context, so no activity is held. shareWeb checks that WeChat is installed, builds a
 * web page message with an optional scaled thumbnail, and sends it to the chat or timeline scene.
 */
package com.cn.rendavan.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享（网页）
 */
public class WxShareUtils {

    /** 分享到会话 */
    public static final int WECHAT_FRIEND = 0;
    /** 分享到朋友圈 */
    public static final int WECHAT_MOMENT = 1;

    private static WxShareUtils instance;
    private final Context context;
    private final IWXAPI wxApi;

    private WxShareUtils(Context context) {
        this.context = context.getApplicationContext();
        wxApi = WXAPIFactory.createWXAPI(this.context, RendaVanApplication.WX_APP_ID, true);
        wxApi.registerApp(RendaVanApplication.WX_APP_ID);
    }

    public static synchronized WxShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WxShareUtils(context);
        }
        return instance;
    }

    /**
     * @param scene       0 会话，1 朋友圈
     * @param url         网页地址
     * @param title       标题
     * @param description 描述
     * @param thumb       缩略图
     */
    public void shareWeb(int scene, String url, String title, String description, Bitmap thumb) {
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // The thumbnail is always scaled to 150 by 150 pixels with filtering, whatever its
            // original aspect ratio.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 150, 150, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction string tells this request apart from others sent earlier.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene value other than WECHAT_MOMENT, including unknown ones, goes to a chat.
        req.scene = scene == WECHAT_MOMENT ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }
}
