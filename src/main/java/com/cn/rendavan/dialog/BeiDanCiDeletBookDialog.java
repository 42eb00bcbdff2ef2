/*
 * Two-button prompt that forwards confirm and cancel taps to an APPChoosePayWayListener with no
 * arguments. Both buttons are found and wired in onCreate, which runs on the first show, and
 * initdata runs after them. The listener must be set before the dialog is tapped.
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
 * 清空背单词数据的提示框
 */
public class BeiDanCiDeletBookDialog extends AlertDialog {
    private LinearLayout queding, quxiao;
    private TextView mTextViewQueDing, mTextViewQuXiao;
    private String resMess;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    Context context;
    public BeiDanCiDeletBookDialog(Context context) {
        super(context);
        this.context = context;
    }
    public void setAPPChoosePayWayListener(APPChoosePayWayListener mlistener){
        this.mAPPChoosePayWayListener = mlistener;
    }

    public BeiDanCiDeletBookDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_deletedata_dailog);

        // Missing ids return null from findViewById, and the setOnClickListener calls below would
        // then throw.
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        mTextViewQueDing = findViewById(R.id.messageDialog_commit);
        mTextViewQuXiao = findViewById(R.id.messageDialog_cancel);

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
        // Called once both buttons are wired; its body is empty.
        initdata();

    }


    public void initdata( ){

    }


    /**
     * Stores the message and shows the dialog; onCreate runs during the first call.
     */
    public void show(String resMess) {
        this.resMess = resMess;
        super.show();
    }


    /**
     * Both methods are called without a null check.
     */
    public interface APPChoosePayWayListener{
        void sure();
        void quexiao();
    }

}
