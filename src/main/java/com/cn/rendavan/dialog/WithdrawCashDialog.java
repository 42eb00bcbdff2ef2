/*
 * Non-cancelable prompt dialog, sized to the screen width, that shows a given text with two
 * buttons. The content is stored before initUI runs because initUI puts it into tv_content.
 * Tapping tv_no_confirm reports "1" to the registered callback and closes the dialog, while
 * tv_confirm and rlview only close it.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class WithdrawCashDialog extends BaseDialog {
    View view;
    TextView tv_no_confirm, tv_confirm,tv_content;
    RelativeLayout rlView;
    Context context;
    setCommunityContentRepost setCommunityContentRepost;
    private String content;

    public WithdrawCashDialog(Context context,String content) {
        super(context);
        this.context = context;
        this.content = content;
        initUI();
        // The back key and outside touches cannot close the dialog; only the views wired in initUI
        // can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initUI() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_withdraw_cash_view, null, false);
        tv_no_confirm = view.findViewById(R.id.tv_no_confirm);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(content);
        rlView = view.findViewById(R.id.rlview);
        rlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_no_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback must be registered before this tap, or this call throws
                // NullPointerException.
                setCommunityContentRepost.setOnCommunityContentRepost("1");
                dismiss();
            }
        });
        // Closes without notifying the callback.
        tv_confirm.setOnClickListener(v -> dismiss());
        addContentView(view, layoutParams);
    }

    public void setCommunityContentRepost(setCommunityContentRepost setCommunityContentRepost) {
        this.setCommunityContentRepost = setCommunityContentRepost;
    }

    /**
     * The String argument carries a button code; this dialog only ever sends "1".
     */
    public interface setCommunityContentRepost {
        void setOnCommunityContentRepost(String isAdmin);
    }
}
