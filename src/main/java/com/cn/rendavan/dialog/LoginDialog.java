/*
 * Shows a login prompt on the login_dialog layout, with no listener of its own. One button opens
 * PhoneLoginActivity and the other only closes the dialog, and both reset User's type to "0".
 * onCreate binds the views and calls initdata. settextshuati and settextdenglu change the title
 * and message, so they need the views bound by the first show.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;
import com.cn.rendavan.activitys.Ui.PhoneLoginActivity;
import com.cn.rendavan.box.User;

/**
 * 登录弹窗
 */
public class LoginDialog extends AlertDialog {


    Context context;
    private TextView mTextViewQuXiao;
    private TextView mTextViewQueDing;
    private TextView denglu;
    private TextView shuominmg;


    public LoginDialog(Context context) {
        super(context);
        this.context = context;
    }

    public LoginDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog);
        // Id quxiao is bound as the confirm field, which opens login, and id queding as the cancel
        // field, which only closes.
        mTextViewQueDing = findViewById(R.id.quxiao);
        mTextViewQuXiao = findViewById(R.id.queding);
        denglu = findViewById(R.id.denglu);
        shuominmg = findViewById(R.id.shuoming);

        initdata();
    }


    public void settextshuati() {
        denglu.setText("无法刷题");
        shuominmg.setText("需登录账号才能正常刷题");

    }

    public void settextdenglu() {
        denglu.setText("登录提示");
        shuominmg.setText("您还未登录请先登录");

    }


    public void initdata() {
        mTextViewQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Both buttons reset the type to "0", so the value never survives a tap on this
                // dialog.
                User.settype("0");
            }
        });

        mTextViewQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is started directly from the stored context without
                // FLAG_ACTIVITY_NEW_TASK, so that context should be an Activity.
                Intent intent = new Intent(context, PhoneLoginActivity.class);
                context.startActivity(intent);
                User.settype("0");
                dismiss();
            }
        });
    }


}
