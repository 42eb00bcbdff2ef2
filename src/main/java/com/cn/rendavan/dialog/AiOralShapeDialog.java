/*
 * Offers three ways to pass on the fixed link held in url. Two use ShareUtils.shareWeb with the
 * WEIXIN or WEIXIN_CIRCLE target, and the third copies the link to the system clipboard. The
 * constructor disables back and outside touches, but a tap on rlView still closes the dialog. Each
 * of the three actions also dismisses it after running. No result is reported back to the caller.
 */
package com.cn.rendavan.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.ShareUtils;
import com.cn.rendavan.util.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class AiOralShapeDialog extends BaseDialog {
    LinearLayout layer_copy;
    LinearLayout layer_wx;
    LinearLayout layer_friend;
    View view;
    RelativeLayout rlView;
    private String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.cn.rendavan&fromcase=70051&g_f=1182517&scenevia=XQYFX";
    Context context;
    int type ;
    public AiOralShapeDialog(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // As in most of the other dialogs here, the width is set to the screen width in pixels
        // rather than left at MATCH_PARENT.
        rlParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_shape, null, false);
        layer_friend = view.findViewById(R.id.layer_friend);
        rlView = view.findViewById(R.id.rlView);
        layer_wx = view.findViewById(R.id.layer_wx);
        layer_copy = view.findViewById(R.id.layer_copy);
        // Because setCanceledOnTouchOutside(false) blocks the usual cancel, tapping this root area
        // is how the user leaves without choosing an action.
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        layer_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                {
                    // Shares the same link, title, text and launcher icon as the layer_friend
                    // handler; only the SHARE_MEDIA target differs.
                    ShareUtils.shareWeb(context, url, "送你多语言口语AI对练免费时长", "英语、西语、法语、韩语免费口语1对1对练~", "", R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN);
                }
                dismiss();
            }
        });
        layer_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareWeb(context, url, "送你多语言口语AI对练免费时长", "英语、西语、法语、韩语免费口语1对1对练~", "", R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);

                dismiss();
            }
        });
        layer_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip carries url under the label "shapeUrl". setPrimaryClip replaces
                // whatever the clipboard held, and the toast confirms the copy before the dialog
                // closes.
                ClipData clipData = ClipData.newPlainText("shapeUrl", url);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.showCenterShort(context, "已复制到剪贴板");
                dismiss();
            }
        });
        addContentView(view, rlParams);

    }


}
