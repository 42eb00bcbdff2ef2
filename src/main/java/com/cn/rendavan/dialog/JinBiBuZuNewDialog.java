/*
 * Shows a low-coin prompt with a confirm box and a cancel box. onCreate binds the views, sets a
 * fixed confirm label and wires the two boxes. Confirm forwards to the listener's sure() and then
 * closes the dialog, while cancel only closes it. The views exist only after the first show(), so
 * initdata must be called after show to fill in the coin count.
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
 * 金币不足
 */
public class JinBiBuZuNewDialog extends AlertDialog {


    Context context;
    private TextView mTextViewQuXiao;
    private TextView mTextViewQueDing;
    private LinearLayout queding, quxiao;
    private String resMess;
    /**
     * Receives the confirm tap. It is called without a null check, so it must be set before the
     * user can tap confirm.
     */
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private TextView mTextTitle;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener appChoosePayWayListener) {
        mAPPChoosePayWayListener = appChoosePayWayListener;
    }

    public JinBiBuZuNewDialog(Context context) {
        super(context);
        this.context = context;
    }

    public JinBiBuZuNewDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_jinbibuzu_dailog);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        mTextViewQueDing = findViewById(R.id.messageDialog_commit);
        mTextViewQuXiao = findViewById(R.id.messageDialog_cancel);
        mTextTitle = findViewById(R.id.mess);
        mTextViewQueDing.setText("获取金币");

        // The listener runs before dismiss is requested, so the callback sees the dialog still
        // showing.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAPPChoosePayWayListener.sure();
                dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Writes the count into the message view bound in onCreate; for example, num "30" gives
     * "您拥有30枚金币". Before the first show this view is still null.
     */
    public void initdata(String num) {
        mTextTitle.setText("您拥有" + num + "枚金币");

    }


    public interface APPChoosePayWayListener {

        public void sure();

        public void quexiao();
    }


    /**
     * Keeps the given text in resMess, then does the normal show, which runs onCreate on the first
     * display.
     */
    public void show(String resMess) {
        this.resMess = resMess;
        super.show();
    }
}
