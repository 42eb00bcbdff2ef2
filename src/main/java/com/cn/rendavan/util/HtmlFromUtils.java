/*
 * Parses HTML into styled text on a background thread and posts the finished text to the editor on
 * the main thread. Each img source is fetched synchronously through Glide inside the ImageGetter,
 * and wide images are scaled to the available width.
 */
package com.cn.rendavan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;

import com.bumptech.glide.Glide;
import com.cn.rendavan.views.richEditText.RichEditText;

/**
 * 把 HTML（含网络图片）显示到富文本编辑框：图片在后台下载，缩放到编辑框宽度
 */
public class HtmlFromUtils {

    public static void setTextFromHtml(final Context context, final RichEditText editText, final String html) {
        if (html == null) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        // The available width is the screen width minus 30 dp: 1080 px at density 3 gives 990 px.
        final int maxWidth = UIUtil.getScreenWidth(appContext) - UIUtil.dp2px(appContext, 30);
        final Handler handler = new Handler(Looper.getMainLooper());
        // fromHtml calls the ImageGetter for each image while parsing, and the getter blocks on
        // network loads, so parsing must stay off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Spanned spanned = fromHtml(html, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        try {
                            Bitmap bitmap = Glide.with(appContext).asBitmap().load(source).submit().get();
                            BitmapDrawable drawable = new BitmapDrawable(appContext.getResources(), bitmap);
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // Only images wider than the limit shrink, keeping their aspect ratio:
                            // 1980x1000 with a 990 limit becomes 990x500. Narrower images keep
                            // their pixel size.
                            if (width > maxWidth && maxWidth > 0) {
                                height = height * maxWidth / width;
                                width = maxWidth;
                            }
                            drawable.setBounds(0, 0, width, height);
                            return drawable;
                        } catch (Exception e) {
                            LogUtil.e("HtmlFromUtils", "图片加载失败：" + source);
                            // A failed image is logged and gives null; the rest of the content
                            // still renders.
                            return null;
                        }
                    }
                });
                // The editor is only touched on the main thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        editText.setText(spanned);
                    }
                });
            }
        }).start();
    }

    private static Spanned fromHtml(String html, Html.ImageGetter imageGetter) {
        // On API 24 and later the flags overload is used; FROM_HTML_MODE_LEGACY keeps the older
        // parsing behavior.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
        }
        return Html.fromHtml(html, imageGetter, null);
    }
}
