/*
 * Alert dialog built from the login layout, whose default text asks whether to jump to the last
 * recorded practice position. settextshuati and settextdenglu swap in login-required messages, and
 * the buttons close the dialog and then report to APPChoosePayWayListener. Views are bound only in
 * onCreate, which Android runs on the first show(), so the text setters work only after that.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;

public class DianCiJumIndexDialog extends AlertDialog {

    Context context;
    private TextView mTextViewQuXiao;
    private TextView mTextViewQueDing;
    private TextView denglu;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private TextView shuominmg;

    public DianCiJumIndexDialog(Context context) {
        super(context);
        this.context=context;
    }

    public DianCiJumIndexDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog);
        // The field named QueDing holds the view with id quxiao, and the field named QuXiao holds
        // id queding; the first gets the jump label and triggers sure(), and the second triggers
        // quexiao().
        mTextViewQueDing = findViewById(R.id.quxiao);
        mTextViewQuXiao = findViewById(R.id.queding);
        denglu=findViewById(R.id.denglu);
        shuominmg=findViewById(R.id.shuoming);
        denglu.setText("提示");
        shuominmg.setText("检测到上次刷题记录\n是否跳转到该位置");
        mTextViewQueDing.setText("跳转");
        initdata();
    }

    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public void settextshuati(){
        denglu.setText("无法刷题");
        shuominmg.setText("需登录账号才能正常刷题");

    }

    public void settextdenglu(){
        denglu.setText("登录提示");
        shuominmg.setText("您还未登录请先登录");
    }

    /**
     * Each button dismisses first and then calls the listener, which must already be set by the
     * time a button is tapped.
     */
    public void initdata() {
        mTextViewQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mAPPChoosePayWayListener.quexiao();
            }
        });

        mTextViewQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mAPPChoosePayWayListener.sure();
            }
        });
    }

    public interface APPChoosePayWayListener {
        void sure();
        void quexiao();
    }
}
