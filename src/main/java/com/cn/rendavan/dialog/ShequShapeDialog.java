/*
 * Shows the dialog_shape_shequ sheet to share a page by url, title, text and image URL. layer_wx
 * and layer_friend pass these to ShareUtils.shareWeb for the WEIXIN and WEIXIN_CIRCLE targets.
 * layer_copy puts url on the clipboard and shows a toast. Each of the three then calls the
 * registered repost callback and dismisses, while a tap on rlView only dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShequShapeDialog extends BaseDialog {
    Context context;
    View view;
    LinearLayout layer_friend;
    RelativeLayout rlView;
    LinearLayout layer_wx;
    LinearLayout layer_copy;
    String url;
    String title, text, imageUrl;
    /**
     * Called after every share or copy with no null check, so a listener must be set before any of
     * those buttons is tapped. SheuquMoreDialog registers an empty one right after showing this
     * sheet.
     */
    setCommunityContentRepost setCommunityContentRepost;

    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost();
    }

    public ShequShapeDialog(Context context, String title, String text, String url, String imageUrl) {
        super(context);
        this.context = context;
        this.title = title;
        this.text = text;
        this.url = url;
        this.imageUrl = imageUrl;

        // Fields are assigned before initUI because the click handlers it installs read them when
        // tapped. Cancelling by back key and by outside touch is then turned off, though a caller
        // can turn outside touch back on.
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_shape_shequ, null, false);
        layer_friend = view.findViewById(R.id.layer_friend);
        rlView = view.findViewById(R.id.rlView);
        layer_wx = view.findViewById(R.id.layer_wx);
        layer_copy = view.findViewById(R.id.layer_copy);
        rlView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        layer_wx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The callback runs right after shareWeb returns and before the dialog closes. The
                // app launcher icon resource is passed along with imageUrl.
                ShareUtils.shareWeb(context, url, title, text, imageUrl, R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN);
                setCommunityContentRepost.setOnCommunityContentRepost();
                dismiss();
            }
        });
        layer_friend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtils.shareWeb(context, url, title, text, imageUrl, R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                setCommunityContentRepost.setOnCommunityContentRepost();
                dismiss();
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
                setCommunityContentRepost.setOnCommunityContentRepost();
                dismiss();
            }
        });
        addContentView(view, layoutParams);
    }


}
