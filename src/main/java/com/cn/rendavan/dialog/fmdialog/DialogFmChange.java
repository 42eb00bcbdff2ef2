/*
 * A full-width confirm/cancel dialog built from dialog_fm_change inside the constructor, so it is
 * ready as soon as it is created. Cancel just closes it. Confirm first runs the setShoreListener
 * callback and then closes the dialog. This means the callback's work happens while the dialog is
 * still attached. The type value is stored at construction, and nothing in the layout or click
 * handling here depends on it.
 */
package com.cn.rendavan.dialog.fmdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.dialog.BaseDialog;

public class DialogFmChange extends BaseDialog implements View.OnClickListener {
    View view;
    TextView tv_shore;
    TextView tv_cancle;
    int type=0;
    Context context;
    setShoreListener setShoreListener;

    public DialogFmChange(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        initUI();
    }

    /**
     * Must be set before the user can press confirm, because onClick invokes it without checking.
     */
    public void setShoreListener(DialogFmChange.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    private void initUI() {
        //实例化属性
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The explicit pixel width from the formatter overrides MATCH_PARENT, so the dialog
        // content is as wide as the screen.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        //实例化界面
        view = this.getLayoutInflater().inflate(R.layout.dialog_fm_change, null, false);//初始化dialog 的View
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        //添加界面
        this.addContentView(view, params);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_shore:
                // Callback before dismiss: whatever the listener starts runs while this dialog is
                // still showing, and the dialog then closes regardless.
                setShoreListener.setShoreActivity();
                this.dismiss();
                break;
        }
    }
    public interface setShoreListener{
        public void setShoreActivity();
    }
}
