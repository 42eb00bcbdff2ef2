/*
 * Two-button prompt whose confirm and cancel boxes forward taps to an APPChoosePayWayListener.
 * Both buttons are wired in onCreate, which runs on the first show, so only the listener has to be
 * set first. Confirm always passes four empty strings, and initdata does nothing with the values
 * it receives.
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

public class BangDingWeiXinCodeDialog extends AlertDialog {

    private LinearLayout queding,quxiao;
    private TextView mTextViewQueDing, mTextViewQuXiao;
    private String resMess;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    Context context;
    public BangDingWeiXinCodeDialog(Context context) {
        super(context);
        this.context = context;
    }
    public void setAPPChoosePayWayListener(APPChoosePayWayListener mlistener){
        this.mAPPChoosePayWayListener = mlistener;
    }

    public BangDingWeiXinCodeDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }
    EditText mNum;

    /**
     * The layout must contain both box ids; findViewById returns null for a missing id, and the
     * setOnClickListener call below would then throw.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_bangdingwxcode_dailog);

        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        mTextViewQueDing = findViewById(R.id.messageDialog_commit);
        mTextViewQuXiao = findViewById(R.id.messageDialog_cancel);

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAPPChoosePayWayListener.quexiao();
            }
        });
        // Four empty strings are sent, so a listener shared with the phone-binding dialog gets no
        // user data from this one.
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAPPChoosePayWayListener.sure("","","","");
            }
        });

    }
    public void initdata(final String type, final String pid, final String nikename, final String touxiang){

    }

    /**
     * Stores the message and then shows the dialog, which runs onCreate on the first call.
     */
    public void show(String resMess) {
        this.resMess = resMess;
        super.show();
    }


    /**
     * Both callbacks are invoked without a null check, so the listener must be set before the
     * dialog is tapped.
     */
    public interface APPChoosePayWayListener{
        void sure(String type, String pid, String nikename, String touxiang);
        void quexiao();
    }
}
