/*
 * Two-button prompt that reports confirm and cancel taps to an APPChoosePayWayListener. onCreate
 * runs on the first show, inflates the layout and wires only cancel. Confirm is wired by initdata,
 * which must therefore be called after show, and it forwards the four strings given there.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.cn.rendavan.R;

/**
 * 绑定手机号的提示框
 */
public class BangDingShouJIDialog extends AlertDialog {
    private LinearLayout queding, quxiao;

    private APPChoosePayWayListener mAPPChoosePayWayListener;
    Context context;

    public BangDingShouJIDialog(Context context) {
        super(context);
        this.context = context;
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mlistener) {
        this.mAPPChoosePayWayListener = mlistener;
    }

    /**
     * Both methods are called without a null check, so the listener must be set before any tap.
     */
    public interface APPChoosePayWayListener {
        void sure(String type, String pid, String nikename, String touxiang);
        void quexiao();
    }

    public BangDingShouJIDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bangdingshouji_dailog);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAPPChoosePayWayListener.quexiao();
            }
        });

    }

    /**
     * queding is looked up in onCreate, so calling this before the dialog is first shown finds it
     * null and throws.
     */
    public void initdata(final String type, final String pid, final String nikename, final String touxiang) {
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAPPChoosePayWayListener.sure(type, pid, nikename, touxiang);
            }
        });
    }

    /**
     * The message argument is ignored; this only shows the dialog.
     */
    public void show(String resMess) {
        super.show();
    }
}
