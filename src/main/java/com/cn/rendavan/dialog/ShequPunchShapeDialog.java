/*
 * Shows the dialog_shape_shequ_punch sheet for sharing a page given by url, title, text and image
 * URL. The two share buttons first fetch the image as a Bitmap with Glide and, once it arrives,
 * hand the page and the bitmap to WxShareUtils.shareWeb. The copy button puts url on the
 * clipboard, and the layerNotify button only calls the registered repost callback. A type of 1
 * hides both share buttons, leaving copy and layerNotify.
 */
package com.cn.rendavan.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.wxapi.WxShareUtils;

public class ShequPunchShapeDialog extends BaseDialog {
    Context context;
    View view;
    LinearLayout layer_friend;
    RelativeLayout rlView;
    LinearLayout layer_wx;
    LinearLayout layer_copy;
    LinearLayout layerNotify;
    String url;
    String title, text, imageUrl;
    /**
     * This listener is called from layerNotify and from the copy button without a null check, so
     * it must be registered before either button can be tapped.
     */
    setCommunityContentRepost setCommunityContentRepost;
    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }
    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost();
    }
    /**
     * Stays 0 when the five-argument constructor is used, which keeps both share buttons visible.
     */
    private int type;

    public ShequPunchShapeDialog(Context context, String title, String text, String url, String imageUrl) {
        super(context);
        this.context = context;
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;

        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
    public ShequPunchShapeDialog(Context context, String title, String text, String url, String imageUrl,int type) {
        super(context);
        this.context = context;
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;
        // Assigned before initUI because initUI reads type to decide which buttons to hide.
        this.type=type;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_shape_shequ_punch, null, false);
        layer_friend = view.findViewById(R.id.layer_friend);
        layerNotify = view.findViewById(R.id.layerNotify);
        rlView = view.findViewById(R.id.rlView);
        layer_wx = view.findViewById(R.id.layer_wx);
        layer_copy = view.findViewById(R.id.layer_copy);
        if (type==1){
            layer_wx.setVisibility(View.GONE);
            layer_friend.setVisibility(View.GONE);
        }
        rlView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        layer_wx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The share runs only inside onResourceReady, after the bitmap has loaded. The
                // dialog is dismissed right away below without waiting, and if the load never
                // succeeds nothing is shared.
                Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The first argument is 0 here and 1 from layer_friend, which is
                                // the only difference between the two share paths.
                                WxShareUtils.getInstance(context).shareWeb(0, url, title, text, resource);
                            }
                        });

                dismiss();
            }
        });
        layer_friend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Glide.with(context)
                        .asBitmap()
                        .load(imageUrl)
                        .into(new CustomTarget<Bitmap>() {
                            // Nothing is held to release, because the bitmap is used only inside
                            // onResourceReady and is not kept.
                            public void onLoadCleared(Drawable placeholder) {
                            }

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                WxShareUtils.getInstance(context).shareWeb(1, url, title, text, resource);
                            }
                        });
                dismiss();
            }
        });
        layerNotify.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Unlike the other buttons, this one does not dismiss, so the sheet stays open
                // after the callback runs.
                setCommunityContentRepost.setOnCommunityContentRepost();
            }
        });
        layer_copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("shapeUrl", url);
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(context, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                // The callback runs after the copy and the toast, and then the dialog closes.
                setCommunityContentRepost.setOnCommunityContentRepost();
                dismiss();
            }
        });
        addContentView(view, layoutParams);
    }


}
