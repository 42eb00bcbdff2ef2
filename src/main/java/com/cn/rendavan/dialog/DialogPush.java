/*
 * A full-width dialog built from dialog_push whose tv_shore view reports setFinishActivity to the
 * host listener when tapped, then closes. The listener is supplied after construction through
 * setFinishListener and must be present before that tap, since it is called without a check.
 */
package com.cn.rendavan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;

public class DialogPush extends BaseDialog {
    View view;
    Context context;
    TextView tv_shore;
    setFinishListener setFinishListener;

    //设置关闭对象
    public void setFinishListener(setFinishListener setFinishListener) {
        this.setFinishListener = setFinishListener;
    }

    public interface setFinishListener {

        void setFinishActivity();

    }

    public DialogPush(Context context) {
        super(context);
        this.context = context;
        initUI();
    }

    private void initUI() {
        //设置RelativeLayout
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);// 创建一个显示参数
        // The width is replaced with the formatter's screen width for this context, so the dialog
        // spans the screen.
        layoutParams.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        //设置LayoutInflater
        view = getLayoutInflater().inflate(R.layout.dialog_push, null, false);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_shore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is notified before the dialog closes.
                setFinishListener.setFinishActivity();
                dismiss();
            }
        });
        addContentView(view, layoutParams);// 窗口设置显示的View以及LayoutParams


    }
}
