/*
 * Shows an image loaded from icon_path together with a copy button, at full screen width, built
 * once in initUI from the constructor. The copy button does not touch the clipboard itself. It
 * hands wx_account to the registered setCommunityContentRepost callback, which leaves the caller
 * to act on it, and then dismisses.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.util.GlideUtil;

public class AiShareDialog extends BaseDialog {
    View view;
    Context context;
    TextView tvCopy;
    ImageView ivQr;
    private String icon_path;
    private String wx_account;
    public interface setCommunityContentRepost{
        void setOnCommunityContentRepost(String url);
    }
    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }
    setCommunityContentRepost setCommunityContentRepost;
    public AiShareDialog(Context context,String icon_path,String wx_account) {
        super(context);
        this.context = context;
        this.icon_path = icon_path;
        this.wx_account = wx_account;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_share_ai_vip, null, false);
         tvCopy = view.findViewById(R.id.tv_copy);
         ivQr = view.findViewById(R.id.ivQr);
        // Starts loading icon_path into ivQr as soon as the view is built, before the dialog is
        // shown; R.mipmap.lodingimage is passed to GlideUtil alongside it.
        GlideUtil.showRectCrop(icon_path,ivQr,R.mipmap.lodingimage);
        tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback must be registered first, because it is invoked without a null
                // check.
                setCommunityContentRepost.setOnCommunityContentRepost(wx_account);
                dismiss();
            }
        });
        addContentView(view, rlParams);



    }
}
