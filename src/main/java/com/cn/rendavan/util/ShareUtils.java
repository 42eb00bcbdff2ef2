/*
 * Shares web pages, images and music to WeChat chat or Moments through the WeChat open SDK. getApi
 * first checks that WeChat is installed; if it is not, it shows a toast and the share stops. Web
 * and music shares load a thumbnail through Glide and send from the callback, so the send may
 * happen after the method returns. Image shares send immediately. send scales the thumbnail, tags
 * the request, and picks the scene from SHARE_MEDIA.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.rendavan.RendaVanApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享到微信（会话 WEIXIN / 朋友圈 WEIXIN_CIRCLE），通过微信开放平台 SDK 发送
 */
public class ShareUtils {

    /**
     * Glide loads thumbnails at this size, and send scales them again to exactly 150×150, which
     * does not keep the aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * 分享网页
     *
     * @param imageUrl     缩略图地址，为空或加载失败时用 defaultResId
     * @param defaultResId 默认缩略图
     */
    public static void shareWeb(final Context context, String url, final String title, final String description,
                                String imageUrl, final int defaultResId, final SHARE_MEDIA media) {
        final IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        // With an empty imageUrl the callback runs synchronously. Otherwise it runs when Glide
        // finishes, falling back to defaultResId on failure.
        loadThumb(context, imageUrl, defaultResId, new ThumbCallback() {
            @Override
            public void onThumb(Bitmap thumb) {
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = title;
                msg.description = description;
                send(api, msg, thumb, "webpage", media);
            }
        });
    }

    /**
     * 分享图片；返回是否已交给微信
     */
    public static boolean shareImage(Context context, Bitmap bitmap, SHARE_MEDIA media) {
        IWXAPI api = getApi(context);
        if (api == null || bitmap == null) {
            return false;
        }
        // The same bitmap serves as the shared image and, once scaled, as its thumbnail.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        send(api, msg, bitmap, "img", media);
        return true;
    }

    /**
     * 分享音乐
     *
     * @param musicUrl 音频地址
     * @param imageUrl 封面地址
     * @param link     点击打开的网页
     */
    public static void shareMusic(final Context context, String musicUrl, String imageUrl, final String title,
                                  final String description, String link, final SHARE_MEDIA media) {
        final IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        final WXMusicObject music = new WXMusicObject();
        // In the WeChat SDK, musicUrl is the page that opens on tap and musicDataUrl is the audio
        // stream, so link and musicUrl map across in that order.
        music.musicUrl = link;
        music.musicDataUrl = musicUrl;
        // No default resource is given, so if the cover fails or is empty, the music is sent
        // without a thumbnail.
        loadThumb(context, imageUrl, 0, new ThumbCallback() {
            @Override
            public void onThumb(Bitmap thumb) {
                WXMediaMessage msg = new WXMediaMessage(music);
                msg.title = title;
                msg.description = description;
                send(api, msg, thumb, "music", media);
            }
        });
    }

    /**
     * 未安装微信时提示并返回 null
     */
    private static IWXAPI getApi(Context context) {
        // The API object is created and registered on every call, with signature checking enabled.
        IWXAPI api = WXAPIFactory.createWXAPI(context, RendaVanApplication.WX_APP_ID, true);
        api.registerApp(RendaVanApplication.WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(context, "请先安装微信");
            return null;
        }
        return api;
    }

    private static void send(IWXAPI api, WXMediaMessage msg, Bitmap thumb, String type, SHARE_MEDIA media) {
        if (thumb != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type prefix plus the current milliseconds gives each request a distinct transaction
        // tag, for example "img" followed by the time.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Any media other than WEIXIN_CIRCLE, including null, is sent to a chat session.
        req.scene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    private interface ThumbCallback {
        void onThumb(Bitmap thumb);
    }

    private static void loadThumb(final Context context, String imageUrl, final int defaultResId, final ThumbCallback callback) {
        if (TextUtils.isEmpty(imageUrl)) {
            callback.onThumb(defaultThumb(context, defaultResId));
            return;
        }
        // Loading through the application context keeps the request from being tied to the calling
        // activity's lifecycle.
        Glide.with(context.getApplicationContext())
                .asBitmap()
                .load(imageUrl)
                .into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onThumb(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        callback.onThumb(defaultThumb(context, defaultResId));
                    }

                    // Nothing is cleared here because the bitmap is passed straight to the
                    // callback and scaled there.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private static Bitmap defaultThumb(Context context, int resId) {
        // A resource id of 0 means no default thumbnail, and the message is sent without one.
        if (resId == 0) {
            return null;
        }
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
