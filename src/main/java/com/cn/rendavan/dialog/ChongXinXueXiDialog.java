/*
 * Shows a confirm dialog asking whether to restart a finished word book. Taps on the two boxes go
 * to the listener's sure or quexiao, and the dialog itself never calls dismiss, so the host page
 * must close it.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

/**
 * 词书学完后重新学习的确认框：确定回调 sure，取消回调 quexiao（由页面关闭对话框）
 */
public class ChongXinXueXiDialog extends AlertDialog {
    /**
     * Confirm and cancel boxes, looked up in onCreate after the layout is set.
     */
    private LinearLayout queding, quxiao;
    /**
     * Must be set with setAPPChoosePayWayListener before either box is tapped, because both click
     * handlers call it directly.
     */
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    Context context;

    public ChongXinXueXiDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mlistener) {
        this.mAPPChoosePayWayListener = mlistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chongxin_xuexi);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        ((TextView) findViewById(R.id.messageDialog_message)).setText("本词书已学完，确定重新学习吗？");
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAPPChoosePayWayListener.sure();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAPPChoosePayWayListener.quexiao();
            }
        });
    }

    public interface APPChoosePayWayListener {
        void sure();

        void quexiao();
    }
}
