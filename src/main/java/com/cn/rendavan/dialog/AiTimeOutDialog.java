/*
 * Shows a non-cancelable dialog with three exits, each reporting a string code to the
 * setCommunityContentRepost callback before dismissing: "3" from iv_dismess, "1" from tv_open_vip
 * and "2" from tv_get_time. The invite_code_open flag given to the constructor decides in initUI
 * whether the tv_get_time option is offered. The caller must therefore fix it at construction and
 * register the callback before showing the dialog.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class AiTimeOutDialog extends BaseDialog {
    View view;
    Context context;
    TextView tv_open_vip;
    TextView tv_get_time;
    ImageView iv_dismess;
    private int invite_code_open;
    public interface setCommunityContentRepost{
        void setOnCommunityContentRepost(String url);
    }
    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }
    setCommunityContentRepost setCommunityContentRepost;
    public AiTimeOutDialog(Context context,int invite_code_open) {
        super(context);
        this.context = context;
        this.invite_code_open = invite_code_open;
        initUI();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlParams.width= RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_ai_time_out, null, false);
         tv_open_vip = view.findViewById(R.id.tv_open_vip);
        tv_get_time = view.findViewById(R.id.tv_get_time);
        iv_dismess = view.findViewById(R.id.iv_dismess);
        // Only the value 1 shows tv_get_time. Any other value, such as 0, makes it INVISIBLE,
        // which keeps its layout space but stops it from receiving taps, so code "2" cannot be
        // sent.
        if (invite_code_open == 1) {
            tv_get_time.setVisibility(View.VISIBLE);
        } else {
            tv_get_time.setVisibility(View.INVISIBLE);
        }
        iv_dismess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Even the close icon goes through the callback, so the caller learns of a plain
                // close as code "3".
                setCommunityContentRepost.setOnCommunityContentRepost("3");
                dismiss();
            }
        });
        tv_open_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCommunityContentRepost.setOnCommunityContentRepost("1");
                dismiss();
            }
        });
        tv_get_time.setOnClickListener(view -> {
            setCommunityContentRepost.setOnCommunityContentRepost("2");
            dismiss();
        });
        addContentView(view, rlParams);
    }
}
