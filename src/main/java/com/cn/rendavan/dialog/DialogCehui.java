/*
 * Confirmation dialog with two buttons. tv_cancle closes it. tv_cehui only calls the registered
 * setCehuiListener and leaves the dialog open, so the listener's owner decides when it closes.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogCehui extends BaseDialog implements View.OnClickListener {


    TextView tv_cancle,tv_cehui;
    View view;
    Context context;
    /**
     * Set this before the user can tap tv_cehui, because onClick calls the listener directly.
     */
    public void setCehuiListener(setCehuiListener setCehuiListener) {
        this.setCehuiListener = setCehuiListener;
    }

    setCehuiListener setCehuiListener;

    public DialogCehui(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Stretches the content to the full screen width reported by the app formatter, replacing
        // the MATCH_PARENT width.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        view = getLayoutInflater().inflate(R.layout.dialog_cehui, null, false);
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_cehui = view.findViewById(R.id.tv_cehui);
        tv_cancle.setOnClickListener(this);
        tv_cehui.setOnClickListener(this);
        addContentView(view, params);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_cehui:
                // No dismiss here, so closing the dialog after the action is up to the callback.
                setCehuiListener.setCehuiActivity();
                break;
        }
    }


    public interface setCehuiListener {
        void setCehuiActivity();
    }


}
