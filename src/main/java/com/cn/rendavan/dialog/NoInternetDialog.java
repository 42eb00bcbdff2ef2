/*
 * Shows a no-network notice with two text buttons. Cancel closes the dialog, while the commit
 * button calls the listener's sure() and leaves the dialog open, so the listener decides whether
 * to dismiss it. initdata sets the commit button's text and needs the views bound in onCreate, so
 * it must run after the first show.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;

/**
 * 提示弹窗
 */
public class NoInternetDialog extends AlertDialog {


    Context context;
    private TextView mClose;
    private TextView mBack;
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener appChoosePayWayListener) {
        mAPPChoosePayWayListener = appChoosePayWayListener;
    }

    public NoInternetDialog(Context context) {
        super(context);
        this.context = context;
    }

    public NoInternetDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_nointernet_dialog);
        // mBack is the commit view and mClose is the cancel view.
        mBack = findViewById(R.id.messageDialog_commit);
        mClose = findViewById(R.id.messageDialog_cancel);


        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the cancel path, there is no dismiss here. The listener must be set
                // before the tap, as there is no null check.
                mAPPChoosePayWayListener.sure();
            }
        });


    }

    public void initdata(String name) {
        mBack.setText(name);
        // Lets the commit text scroll inside its view when it is longer than the space the layout
        // gives it.
        mBack.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public interface APPChoosePayWayListener {

        public void sure();

        public void quexiao();
    }

}
