/*
 * Shows a yes/no confirmation dialog from layout_iswifi_dailog and forwards each button to an
 * APPChoosePayWayListener. The buttons do not dismiss the dialog, so the listener must do it.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class IsWifiDownDialog extends AlertDialog {
    private LinearLayout queding, quxiao;
    private TextView mTextViewQueDing, mTextViewQuXiao;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    Context context;
    private String resMess;

    public IsWifiDownDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener APPChoosePayWay) {
        this.mAPPChoosePayWayListener = APPChoosePayWay;
    }

    public IsWifiDownDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_iswifi_dailog);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        mTextViewQueDing = findViewById(R.id.messageDialog_commit);
        mTextViewQuXiao = findViewById(R.id.messageDialog_cancel);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener with no null check, so setAPPChoosePayWayListener must be
                // called before either button can be tapped.
                mAPPChoosePayWayListener.sure();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.quexiao();
            }
        });
    }

    /**
     * Stores the message and then shows the dialog; onCreate runs inside the first show.
     */
    public void show(String resMess) {
        this.resMess = resMess;
        super.show();
    }

    public interface APPChoosePayWayListener {
        public void sure();

        public void quexiao();
    }
}
