/*
 * Shows the same dialog_shape sheet as a plain web-page share. The link, title, description and
 * image URL given to the constructor are sent through ShareUtils.shareWeb, to the WEIXIN target
 * from layer_wx or to WEIXIN_CIRCLE from layer_friend. The copy button is hidden, so those two
 * buttons and the rlView area are the only ways out, and each one ends with dismiss.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShapeZiliaoDialog extends BaseDialog {
    Context context;
    View view;
    LinearLayout layer_friend;
    RelativeLayout rlView;
    LinearLayout layer_wx;
    LinearLayout layer_copy;
    String WebUrl;
    String title, description, imageUrl;

    /**
     * Stores the share values before initUI runs, because the click handlers it installs read
     * them. None of them is checked for null here.
     */
    public ShapeZiliaoDialog(Context context, String WebUrl, String title, String description, String imageUrl) {
        super(context);
        this.context = context;
        this.WebUrl = WebUrl;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_shape, null, false);
        layer_friend = view.findViewById(R.id.layer_friend);
        rlView = view.findViewById(R.id.rlView);
        layer_wx = view.findViewById(R.id.layer_wx);
        layer_copy = view.findViewById(R.id.layer_copy);
        // The shared layout contains a copy button, but this dialog has no copy action, so the
        // button is removed from the row with GONE.
        layer_copy.setVisibility(View.GONE);
        rlView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        layer_wx.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtils.shareWeb(context, WebUrl, title, description, imageUrl, R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN);
                dismiss();
            }
        });
        layer_friend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareUtils.shareWeb(context, WebUrl, title, description, imageUrl, R.mipmap.app_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
            }
        });
        addContentView(view, layoutParams);
    }


}
