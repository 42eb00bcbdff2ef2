/*
 * Asks the user to confirm a delete, using a fixed message set in onCreate. Tapping the confirm
 * box calls the listener's sure() and leaves closing to the listener. The cancel box dismisses the
 * dialog directly without calling quexiao(). The views and click handlers exist only after
 * onCreate, which runs on the first show.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.rendavan.R;

public class DeleteQuanDialog extends AlertDialog {

    private LinearLayout queding,quxiao;
    private TextView mTextViewQuXiao,mTextTitle,mTextViewQueDing;
    Context context;
    private APPChoosePayWayListener mAPPChoosePayWayListener;

    /**
     * Required before the user taps confirm, since that handler calls the listener directly.
     */
    public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }

    public void initdata() {

    }

    public DeleteQuanDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
    }

    public DeleteQuanDialog(Context context) {
        super(context);
        this.context=context;
    }

    String resMess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_chakanyouhuiquan_dailog);
        queding = findViewById(R.id.messageDialog_commitBox);
        quxiao = findViewById(R.id.messageDialog_cancelBox);
        mTextViewQueDing = findViewById(R.id.messageDialog_commit);
        mTextViewQuXiao = findViewById(R.id.messageDialog_cancel);
        mTextTitle = findViewById(R.id.mess);
        // The message is written here and replaces any text the layout gives the mess view, so
        // every instance asks the same question.
        mTextTitle.setText("确定删除该优惠券吗？");
        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAPPChoosePayWayListener.sure();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Keeps the argument in resMess and then shows the dialog.
     */
    public void show(String codeMess) {
        this.resMess = codeMess;
        super.show();
    }

    public interface APPChoosePayWayListener {
        void sure();
        void quexiao();
    }
}
