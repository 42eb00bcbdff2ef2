/*
 * Confirm/cancel alert dialog built from layout_wifitishi_dailog. Its views are bound in onCreate,
 * which runs on the first show, and taps on the two button boxes are forwarded to an
 * APPChoosePayWayListener. The listener must be set before the user taps, and neither tap
 * dismisses the dialog by itself.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class WiFiTiXingDialog extends AlertDialog {
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private String resMess;


    public WiFiTiXingDialog(Context context) {

        super(context);
        this.context = context;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener APPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = APPChoosePayWayListener;
    }

    public WiFiTiXingDialog(Context context, int themResId) {
        super(context, themResId);
        this.context = context;
    }

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the default AlertDialog body with the custom layout.
        setContentView(R.layout.layout_wifitishi_dailog);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        mTextViewQueDing = findViewById(R.id.messageDialog_commit);
        mTextViewQuXiao = findViewById(R.id.messageDialog_cancel);
        // Clicks are taken on the LinearLayout boxes, not the inner TextViews, so the whole box
        // area responds.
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

    private LinearLayout queding, quxiao;
    private TextView mTextTitle;  //标题
    private TextView mTextViewQuXiao;  //取消
    private TextView mTextViewQueDing;  //确定


    /**
     * Stores the message before super.show(), which triggers onCreate on the first call.
     */
    public void show(String resMess) {
        this.resMess = resMess;

        super.show();
    }

    public void initdata() {
    }

    /**
     * Receives button taps: sure for the confirm box and quexiao for the cancel box.
     */
    public interface APPChoosePayWayListener {
        void sure();

        void quexiao();
    }
}
