/*
 * A dialog that forwards three taps (zhengxu, daoxu, suiji) to an APPChoosePayWayListener, plus a
 * fourth view that only dismisses. The views are looked up and wired in onCreate, which Android
 * runs the first time the dialog is shown, so the listener must be set before the user taps one of
 * the three. Those three taps do not dismiss the dialog, so closing it is up to the listener.
 * show(String) stores the text in resMess and then shows the dialog.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class TiMuYiCeShiWanChengDialog extends AlertDialog {

    Context context;
    private LinearLayout quxiao;
    private LinearLayout queding;

    /**
     * Called with no null check from the three choice buttons, so it must be assigned before they
     * are tapped.
     */
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    /**
     * chakan is bound to R.id.fanhui and only dismisses the dialog.
     */
    private TextView zhengxu,daoxu,suiji,chakan;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public interface APPChoosePayWayListener {
        void zhengxu();
        void daoxu();
        void suiji();
    }

    public TiMuYiCeShiWanChengDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Theme variant; behaves like the one-argument constructor apart from the style passed to
     * AlertDialog.
     */
    public TiMuYiCeShiWanChengDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    private String resMess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view must be set before findViewById, or every lookup below returns null.
        setContentView(R.layout.layout_wancheng_dailog);

        zhengxu = findViewById(R.id.zhengxu);
        daoxu = findViewById(R.id.daoxu);
        suiji = findViewById(R.id.suiji);
        chakan = findViewById(R.id.fanhui);


        zhengxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.zhengxu();
            }
        });
        daoxu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.daoxu();
            }
        });
        suiji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.suiji();
            }
        });
        chakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        initdata();
    }

    /**
     * Stores the text before showing; onCreate runs during super.show() on the first call, so
     * resMess is already set by then.
     */
    public void show(String mess) {
        this.resMess = mess;
        super.show();
    }
    public void initdata() {

    }

    EditText mNum;
}
