/*
 * A two-button confirmation dialog. The cancel button dismisses it, while the confirm button calls
 * sure() on the listener from setAPPChoosePayWayListener and leaves the dialog open, so closing it
 * is up to the caller. Views are bound in onCreate, so initdata works only after the dialog has
 * been shown.
 */
package com.cn.rendavan.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;

public class FmDeleteLikeDialog extends AlertDialog { // 删除和取消按钮对话框
     Context context;
    private TextView mBack, mClose;// "确认"和"取消"按钮对象
    private APPChoosePayWayListener mAPPChoosePayWayListener; // 删除和取消按钮事件监听器

    public FmDeleteLikeDialog(Context context) {
        super(context);
        this.context = context;
    }
  public void setAPPChoosePayWayListener(APPChoosePayWayListener mAPPChoosePayWayListener) {
        this.mAPPChoosePayWayListener = mAPPChoosePayWayListener;
    }
    public FmDeleteLikeDialog(Context context, int theme) {
        super(context, theme);
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fmdeletelike_dialog);
        mBack = findViewById(R.id.messageDialog_commit);
        mClose = findViewById(R.id.messageDialog_cancel);
          mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before this button is tapped; if it is null this line
                // throws NullPointerException.
                mAPPChoosePayWayListener.sure();
            }
        });
    }

    public void initdata(String title) {
        mBack.setText(title);
        // Scrolling movement lets long title text scroll inside the button.
        mBack.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    public interface APPChoosePayWayListener {
        void sure();

        void quexiao();
    }


}
