/*
 * A two-button prompt dialog: a tap on the commit box calls sure() and a tap on the cancel box
 * calls quexiao() on the registered listener. The views come from layout_tishichoosebook_dailog
 * and are wired in onCreate, which runs on first show. Neither tap dismisses the dialog, so the
 * listener must close it. show(String) stores the text in resMess before showing.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class TiShiChooseBookDialog extends AlertDialog {

    Context context;
    private LinearLayout quxiao;
    private LinearLayout queding;

    private TextView mTextViewQueDing;
    private TextView mTextViewQuXiao;
    /**
     * Invoked without a null check, so it must be set before either box can be tapped.
     */
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public interface APPChoosePayWayListener {
        void sure();
        void quexiao();
    }

    public TiShiChooseBookDialog(Context context) {
        super(context);
        this.context = context;
    }

    public TiShiChooseBookDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    private String resMess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_tishichoosebook_dailog);

        // The click listeners are on the LinearLayout boxes, not on the text views inside, so the
        // whole box is the touch target.
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        // The text views are looked up here but left unchanged by this class.
        mTextViewQueDing = findViewById(R.id.messageDialog_commit);
        mTextViewQuXiao = findViewById(R.id.messageDialog_cancel);
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.sure();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.quexiao();
            }
        });

        initdata();
    }

    /**
     * Keeps the text and shows the dialog; on the first call this triggers onCreate, which builds
     * and wires the buttons.
     */
    public void show(String mess) {
        this.resMess = mess;
        super.show();
    }
    public void initdata() {

    }

}
