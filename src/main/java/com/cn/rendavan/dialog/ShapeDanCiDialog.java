/*
 * Offers to share a given bitmap to a WeChat chat or to WeChat Moments through ShareUtils with the
 * Umeng share targets, and hides the copy option. The bitmap is kept from construction and passed
 * unchanged by whichever row is tapped, after which the dialog closes.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShapeDanCiDialog extends BaseDialog {

    LinearLayout layer_wx, layer_friend,layer_copy;
    RelativeLayout rlView;
    View view;
    Context context;
    Bitmap bitmap;

    public ShapeDanCiDialog(Context context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        initUI();
        // Neither the back key nor outside taps can close it; only the rlView backdrop or a share
        // row dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -2);
        // The sheet spans the full screen width reported by the application formatter.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_shape, null, false);
        layer_friend = view.findViewById(R.id.layer_friend);
        rlView = view.findViewById(R.id.rlView);
        layer_wx = view.findViewById(R.id.layer_wx);
        layer_copy = view.findViewById(R.id.layer_copy);
        layer_copy.setVisibility(View.GONE);
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        layer_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares to a WeChat chat, then closes regardless of the share outcome.
                ShareUtils.shareImage(context, bitmap, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        layer_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareUtils.shareImage(context, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        addContentView(view, params);
    }

}
