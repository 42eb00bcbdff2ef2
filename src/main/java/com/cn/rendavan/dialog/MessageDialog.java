package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cn.rendavan.R;

/**
 * 提示框：一段提示文字和“确定”，点确定后关闭并回调 CallBackListener
 */
public class MessageDialog extends BaseDialog implements View.OnClickListener {

    /**
     * 提示关闭后的回调
     */
    public interface CallBackListener {
        void callback();
    }

    private final CallBackListener listener;

    public MessageDialog(Context context, String message, CallBackListener listener) {
        super(context);
        this.listener = listener;
        setContentView(R.layout.dialog_message);
        ((TextView) findViewById(R.id.messageDialog_message)).setText(message);
        findViewById(R.id.messageDialog_commit).setOnClickListener(this);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            listener.callback();
        }
    }
}
