/*
 * A screen-wide confirm/cancel prompt inflated from dialog_fm_close in its constructor. Both
 * buttons report to one onClick, which branches on the view id. Cancel dismisses only. Confirm
 * calls the caller's setShoreListener and then dismisses, so the dialog closes after a single
 * confirmation. The constructor's type argument is kept in a field, and the dialog's behaviour
 * here does not vary with it.
 */
package com.cn.rendavan.dialog.fmdialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.rendavan.RendaVanApplication;
import com.cn.rendavan.R;
import com.cn.rendavan.dialog.BaseDialog;

public class DialogFmClose extends BaseDialog implements View.OnClickListener {
    View view;
    TextView tv_shore;
    TextView tv_cancle;
    int type=0;
    Context context;
    setShoreListener setShoreListener;

    public DialogFmClose(Context context, int type) {
        super(context);
        this.context = context;
        this.type = type;
        initUI();
    }

    /**
     * Needed before any confirm tap, because the listener is called directly from onClick.
     */
    public void setShoreListener(DialogFmClose.setShoreListener setShoreListener) {
        this.setShoreListener = setShoreListener;
    }

    private void initUI() {
        //实例化属性
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets the content width to the screen width in pixels, taken from the application-wide
        // formatter.
        params.width = RendaVanApplication.getInstance().getFormatter().getScreenWidth(context);
        //实例化界面
        view = this.getLayoutInflater().inflate(R.layout.dialog_fm_close, null, false);//初始化dialog 的View
        tv_cancle = view.findViewById(R.id.tv_cancle);
        tv_shore = view.findViewById(R.id.tv_shore);
        tv_cancle.setOnClickListener(this);
        tv_shore.setOnClickListener(this);
        //添加界面
        this.addContentView(view, params);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                this.dismiss();
                break;
            case R.id.tv_shore:
                // Notify first, then close. Swapping the two would still run the callback, but
                // only after the dialog is gone.
                setShoreListener.setShoreActivity();
                this.dismiss();
                break;
        }
    }
    public interface setShoreListener{
        public void setShoreActivity();
    }
}
