/*
 * Shows a two-button prompt on the login_dialog layout. The five-argument constructor supplies the
 * message and the two button labels. onCreate binds the views, sets a fixed title and those texts,
 * then initdata attaches the click handlers. Each button closes the dialog and then reports to the
 * listener: the sure-labelled button calls sure() and the other calls quexiao(). settextshuati and
 * settextdenglu need the bound views, so they must run after the first show.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;

/**
 * 登录弹窗
 */
public class JumIndexDialog extends AlertDialog {


    Context context;
    private TextView mTextViewQuXiao;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    private TextView mTextViewQueDing;
    private TextView denglu;
    /**
     * The button labels and message are set only by the five-argument constructor; the
     * one-argument constructor leaves them null.
     */
    String sure;
    String cancel;
    String textString;
    private TextView shuominmg;

    public void setAPPChoosePayWayListener(APPChoosePayWayListener appChoosePayWayListener) {
        mAPPChoosePayWayListener = appChoosePayWayListener;
    }


    public JumIndexDialog(Context context) {
        super(context);
        this.context = context;
    }

    public JumIndexDialog(Context context, int theme, String textString, String cancel, String sure) {
        super(context, theme);
        this.context = context;
        this.textString = textString;
        this.sure = sure;
        this.cancel = cancel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_dialog);
        // The view with id quxiao is bound as the confirm field and gets the sure label, while id
        // queding gets the cancel label. The click handlers follow these fields, not the ids.
        mTextViewQueDing = findViewById(R.id.quxiao);
        mTextViewQuXiao = findViewById(R.id.queding);
        denglu = findViewById(R.id.denglu);
        shuominmg = findViewById(R.id.shuoming);

        denglu.setText("提示");
        shuominmg.setText(textString);
        mTextViewQuXiao.setText(cancel);
        mTextViewQueDing.setText(sure);
        initdata();
    }


    /**
     * Overwrites both the "提示" title set in onCreate and the message passed to the constructor.
     */
    public void settextshuati() {
        denglu.setText("无法刷题");
        shuominmg.setText("需登录账号才能正常刷题");

    }

    public void settextdenglu() {
        denglu.setText("登录提示");
        shuominmg.setText("您还未登录请先登录");

    }


    /**
     * Runs from onCreate, and calling it again only replaces the two click listeners. Both
     * handlers call the listener with no null check, so setAPPChoosePayWayListener must be called
     * before any tap.
     */
    public void initdata() {
        mTextViewQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mAPPChoosePayWayListener.quexiao();
            }
        });

        mTextViewQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mAPPChoosePayWayListener.sure();

            }
        });


    }

    public interface APPChoosePayWayListener {

        public void sure();

        public void quexiao();
    }

}
