/*
 * Handles all three buttons in one onClick. Each tap dismisses the dialog first and then, only if
 * a listener is set, maps the tapped view's id to a callback.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cn.rendavan.R;

/**
 * 选择打开资料的阅读器：“0” 用 PDF 阅读器，“1” 用网页打开；取消回调 quexiao
 */
public class ChooseYueDuQiDialog extends AlertDialog implements View.OnClickListener {
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public ChooseYueDuQiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public interface APPChoosePayWayListener {
        void sure(String leixing);

        void quexiao();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_yueduqi);
        findViewById(R.id.tv_yueduqi_pdf).setOnClickListener(this);
        findViewById(R.id.tv_yueduqi_web).setOnClickListener(this);
        findViewById(R.id.tv_yueduqi_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Runs before the listener check, so the dialog closes even when no listener is set.
        dismiss();
        if (mAPPChoosePayWayListener == null) {
            return;
        }
        // Only the three views wired in onCreate reach this method. Any other id matches no case
        // and gets no callback.
        switch (v.getId()) {
            case R.id.tv_yueduqi_pdf:
                mAPPChoosePayWayListener.sure("0");
                break;
            case R.id.tv_yueduqi_web:
                mAPPChoosePayWayListener.sure("1");
                break;
            case R.id.tv_yueduqi_cancel:
                mAPPChoosePayWayListener.quexiao();
                break;
        }
    }
}
