/*
 * Result dialog built on AlertDialog that shows a name and a count and passes confirm and cancel
 * taps to an APPChoosePayWayListener. Its views are found in onCreate, which the framework runs
 * when the dialog is first shown, so initdata works only after show(). Neither button dismisses
 * the dialog; closing it is left to the listener.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class XianShiWanChengDialog extends AlertDialog {
    private LinearLayout queding, quxiao;
    private TextView name, count;
    Context context;
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }


    public interface APPChoosePayWayListener {
        void quexiao();

        void sure();
    }

    public XianShiWanChengDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * theme is passed straight to AlertDialog as the style resource.
     */
    public XianShiWanChengDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_showresult_dailog);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        name = findViewById(R.id.name);
        count = findViewById(R.id.count);
        // Both taps call the listener without a null check, so setAPPChoosePayWayListener must be
        // called before the dialog's buttons are used.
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
    }

    /**
     * name and count are null until onCreate has run, so calling this before show() throws a
     * NullPointerException.
     */
    public void initdata(String nameresult, String countresult) {
        name.setText(nameresult);
        count.setText(countresult);
    }
}
