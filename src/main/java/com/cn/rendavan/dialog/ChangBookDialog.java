/*
 * Shows a fixed confirmation message for switching word books and forwards the confirm and cancel
 * boxes to one listener, leaving closing the dialog to the caller. The views are set up in
 * onCreate, so they exist only once the dialog is shown.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

/**
 * 切换词书的确认框：确定回调 sure，取消回调 quexiao（由页面关闭对话框）
 */
public class ChangBookDialog extends AlertDialog {
    private LinearLayout queding, quxiao;
    private APPChoosePayWayListener mAPPChoosePayWayListener;
    Context context;

    public ChangBookDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Must be set before either box is clicked, since the click handlers call the listener without
     * a null check.
     */
    public void setAPPChoosePayWayListener(APPChoosePayWayListener mlistener) {
        this.mAPPChoosePayWayListener = mlistener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chang_book);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        ((TextView) findViewById(R.id.messageDialog_message)).setText("切换词书后将按新词书学习，确定切换吗？");
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog stays open after either click; the listener decides whether to
                // dismiss it.
                mAPPChoosePayWayListener.sure();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mAPPChoosePayWayListener.quexiao();
            }
        });
    }

    public interface APPChoosePayWayListener {
        void sure();

        void quexiao();
    }
}
