/*
 * Shows a title and an explanation in a dialog built from dialog_authority and reports agreement
 * through one optional listener. Both buttons dismiss the dialog, and only agree calls the
 * listener, which is where the page goes on to request the permission.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.RendaVanApplication;

/**
 * 申请系统权限前的说明框：标题、说明文字；点“同意”后回调 setShoreActivity 再由页面去申请权限
 */
public class AuthorityDialog extends BaseDialog implements View.OnClickListener {
    Context context;
    TextView tvTitle, tvContent, tvCancel, tvAgree;
    /**
     * Optional; if it is never set, agree just closes the dialog.
     */
    setShoreListener setShoreListener;
    View view;

    public interface setShoreListener {
        void setShoreActivity();
    }

    public void setShoreListener(setShoreListener shoreListener) {
        setShoreListener = shoreListener;
    }

    public AuthorityDialog(Context context, String title, String content) {
        super(context);
        this.context = context;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The width is the full screen width from the application's formatter; the height wraps
        // the content.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_authority, null, false);
        tvTitle = view.findViewById(R.id.tv_authority_title);
        tvContent = view.findViewById(R.id.tv_authority_content);
        tvCancel = view.findViewById(R.id.tv_authority_cancel);
        tvAgree = view.findViewById(R.id.tv_authority_agree);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        // Touching outside does not dismiss, so the user has to pick a button; the back key is not
        // blocked here.
        setCanceledOnTouchOutside(false);
        this.addContentView(view, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_authority_agree:
                // Dismissed before the callback, so the listener runs with the dialog already
                // closing.
                dismiss();
                if (setShoreListener != null) {
                    setShoreListener.setShoreActivity();
                }
                break;
            case R.id.tv_authority_cancel:
                dismiss();
                break;
        }
    }
}
